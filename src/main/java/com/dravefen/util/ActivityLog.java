/*
 * Wraps a java.util.logging Logger with error, warn, info, debug and trace methods that map to
 * SEVERE, WARNING, INFO, FINE and FINEST. Each method first asks the logger whether its level is
 * enabled, and only then builds and writes the record. Because of that check, the byte-array and
 * ByteBuffer overloads skip the hex conversion entirely when the level is off. Byte payloads are
 * appended to the message as uppercase hex with no separators.
 */
package com.dravefen.util;

import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple wrapper for a {@link Logger}
 * 
 */
public class ActivityLog {
    
    /**
     * Each level is held in one constant so that a method's isLoggable check and its log call
     * always use the same level.
     */
    private static final Level ERROR_LEVEL = Level.SEVERE;
    private static final Level WARN_LEVEL = Level.WARNING;
    private static final Level INFO_LEVEL = Level.INFO;
    private static final Level DEBUG_LEVEL = Level.FINE;
    private static final Level TRACE_LEVEL = Level.FINEST;
    
    private ActivityLog(Logger logger) {
        this.logger = logger;
    }
    /**
     * The hex digits, indexed by nibble value from 0 to 15.
     */
    final static String HEXES = "0123456789ABCDEF";
    private final Logger logger;
    
    /**
     * Each call makes a new wrapper, but Logger.getLogger returns the same underlying logger for
     * the same name, so all wrappers for one name share its level and handlers.
     */
    public static ActivityLog getLogger(String loggerName) {
        return new ActivityLog(Logger.getLogger(loggerName));
    }
    
    /**
     * The logger is named after the class's canonical name, e.g. "com.dravefen.util.EfrFile" for
     * EfrFile.
     */
    public static ActivityLog getLogger(Class<?> loggerClass) {
        return getLogger(loggerClass.getCanonicalName());
    }
    
    /**
     * A message is written when the logger's level, its own or inherited, lets this level through.
     */
    public void error(String msg) {
        if (logger.isLoggable(ERROR_LEVEL)) {
            logger.log(ERROR_LEVEL, msg);
        }
    }
    
    public void error(String msg,Throwable t) {
        if (logger.isLoggable(ERROR_LEVEL)) {
            logger.log(ERROR_LEVEL, msg,t);
        }
    }
    
    public void warn(String msg) {
        if (logger.isLoggable(WARN_LEVEL)) {
            logger.log(WARN_LEVEL, msg);
        }
    }
    
    public void warn(String msg, Throwable t) {
        if (logger.isLoggable(WARN_LEVEL)) {
            logger.log(WARN_LEVEL, msg,t);
        }
    }

    
    /**
     * The hex digits follow the message directly with no space, e.g. message "rx:" with bytes
     * {0x01, (byte)0xFF} logs "rx:01FF".
     */
    public void warn(String msg, byte[] bytes) {
        if (logger.isLoggable(WARN_LEVEL)) {
            logger.log(WARN_LEVEL, msg+bytesToString(bytes));
        }        
    }

    
    public void warn(String msg, ByteBuffer byteBuffer) {
        if (logger.isLoggable(WARN_LEVEL)) {
            logger.log(WARN_LEVEL, msg+bytesToString(byteBuffer));
        }  
    }
    
    public void info(String msg) {
        if (logger.isLoggable(INFO_LEVEL)) {
            logger.log(INFO_LEVEL, msg);
        }
    }
    
    public void info(String msg, Throwable t) {
        if (logger.isLoggable(INFO_LEVEL)) {
            logger.log(INFO_LEVEL, msg,t);
        }        
    }
    
    public void info(String msg, byte[] bytes) {
        if (logger.isLoggable(INFO_LEVEL)) {
            logger.log(INFO_LEVEL, msg+bytesToString(bytes));
        }        
    }

    
    public void info(String msg, ByteBuffer byteBuffer) {
        if (logger.isLoggable(INFO_LEVEL)) {
            logger.log(INFO_LEVEL, msg+bytesToString(byteBuffer));
        }        
    }

    
    
    public void debug(String msg) {
        if (logger.isLoggable(DEBUG_LEVEL)) {
            logger.log(DEBUG_LEVEL, msg);
        }
    }
    
    public void debug(String msg, byte[] bytes) {
        if (logger.isLoggable(DEBUG_LEVEL)) {
            logger.log(DEBUG_LEVEL, msg+bytesToString(bytes));
        }        
    }

    
    public void debug(String msg, ByteBuffer byteBuffer) {
        if (logger.isLoggable(DEBUG_LEVEL)) {
            logger.log(DEBUG_LEVEL, msg+bytesToString(byteBuffer));
        }        
    }
    
    public void debug(String msg, Throwable t) {
        if (logger.isLoggable(DEBUG_LEVEL)) {
            logger.log(DEBUG_LEVEL, msg,t);
        }        
    }
    
    
    public void trace(String msg) {
        if (logger.isLoggable(TRACE_LEVEL)) {
            logger.log(TRACE_LEVEL, msg);
        }
    }
    
    public void trace(String msg, byte[] bytes) {
        if (logger.isLoggable(TRACE_LEVEL)) {
            logger.log(TRACE_LEVEL, msg+bytesToString(bytes));
        }
    }
    
    public void trace(String msg, ByteBuffer byteBuffer) {
        if (logger.isLoggable(TRACE_LEVEL)) {
            logger.log(TRACE_LEVEL, msg+bytesToString(byteBuffer));
        }
    }
    
    public void trace(String msg, Throwable t) {
        if (logger.isLoggable(TRACE_LEVEL)) {
            logger.log(TRACE_LEVEL, msg,t);
        }
    }

    
    /**
     * Each byte becomes two characters, high nibble then low. Masking before the shift keeps
     * negative bytes correct, e.g. (byte)0xA5 gives 10 and 5, which prints "A5". An empty array
     * gives "".
     */
    private static String bytesToString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(2 * bytes.length);
        for (int i = 0; i < bytes.length; i++) {
          hex.append(HEXES.charAt((bytes[i]&0xF0) >> 4)).append(HEXES.charAt((bytes[i] & 0x0F)));
        }
        return hex.toString();
    }
    
    /**
     * Uses absolute get(i) from position up to limit, so only the remaining bytes are shown and
     * the caller's buffer position is left unchanged.
     */
    private static String bytesToString(ByteBuffer bytes) {
        StringBuilder hex = new StringBuilder(2 * bytes.remaining());
        for (int i = bytes.position(); i < bytes.limit(); i++) {
          hex.append(HEXES.charAt((bytes.get(i)&0xF0) >> 4)).append(HEXES.charAt((bytes.get(i) & 0x0F)));
        }
        return hex.toString();
    }

}
