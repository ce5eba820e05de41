/*
 * Turns framed terminal responses held in a ByteBuffer into TerminalMsg objects. When the single
 * instance is built, it scans the class base of this class for classes annotated with TapiMsg and
 * records each one's nine-argument constructor under an "aid:commandId" key. containsMsg tells
 * whether the bytes written so far hold a whole frame. parseMsg then reads the header and CRC,
 * decrypts the body with AES/CBC when the header names a key, checks the CRC, and calls the
 * matching constructor. One Cipher held in a static field is re-initialised on every encrypted
 * parse, so all parseMsg calls share it.
 */
package com.dravefen.tapi;

import com.dravefen.tapi.cmd.TerminalCmd;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.tapi.msg.TerminalMsg;
import com.dravefen.tapi.msg.TerminalMsgStatus;
import com.dravefen.util.ActivityLog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.scannotation.AnnotationDB;
import org.scannotation.ClasspathUrlFinder;

/**
 * 
 * Factory to instantiate all messages returned from the terminal
 * 
 */
public class TerminalMsgFactory {
	
	private static final ActivityLog logger=ActivityLog.getLogger(TerminalMsgFactory.class);
	/**
	 * Built during class initialisation, so the classpath scan runs once, the first time this
	 * class is used.
	 */
	public static final TerminalMsgFactory INSTANCE = new TerminalMsgFactory();
	
	/**
	 * Assigned by the constructor and reused for every encrypted body.
	 */
	private static Cipher aesCipher;
		
	/*  Terminal Message Header Field Indices */
	
	public static final int LENGTH_IDX = 6;
	
	/**
	 * parseMsg builds its lookup key from decimal ints, so aid 0 with command 0xC2 looks up
	 * "0:194".
	 */
	private final Map<String, Constructor<TerminalMsg>> factoryMethods;	
	
	private TerminalMsgFactory(){
		try {
			aesCipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
		} catch (Exception e1) {
			// Failing here aborts the constructor and with it the initialisation of INSTANCE.
			throw new InternalError("Failed to load crypto cihper");
		}
		factoryMethods = new HashMap<String, Constructor<TerminalMsg>>();
		
	 	try {
	 		URL url = ClasspathUrlFinder.findClassBase(TerminalMsgFactory.class);
	 		// Turns encoded spaces back into literal spaces before the URL is given to the
	 		// scanner.
	 		url = new URL(url.toString().replace("%20", " "));
	 		
			AnnotationDB db = new AnnotationDB();
			db.scanArchives(url);
			// Search for classes with our TapiMsg annotation and create cmd objects for them
			Set<String> tapiMsgClasses = db.getAnnotationIndex().get(TapiMsg.class.getName());
			        if( tapiMsgClasses != null ){
						for( String className : tapiMsgClasses){
				    		try {
				    			// If a class lacks the nine-argument constructor or cannot be
				    			// loaded, its stack trace is printed and it is left unregistered.
				    			Class<TerminalMsg> clazz = (Class<TerminalMsg>) ClassLoader.getSystemClassLoader().loadClass(className);
				    			Constructor<TerminalMsg> cns = clazz.getConstructor(new Class[] {Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Long.TYPE, TerminalMsgStatus.class, byte[].class });
				    			TapiMsg anno = clazz.getAnnotation(TapiMsg.class);
				    			// If two classes share a key, the one registered later replaces
				    			// the earlier one.
				    			factoryMethods.put((anno.aid() + ":" + anno.commandId()), cns);
				    			logger.info("Loaded " + clazz.toString() + " as message class for command Id " + anno.aid() + ":" + anno.commandId());
				    		} catch (SecurityException e) {
				    			e.printStackTrace();
				    		} catch (NoSuchMethodException e) {
				    			e.printStackTrace();
				    		}
				    		catch (ClassNotFoundException e) {
				    			e.printStackTrace();
				    		}
						}
			        }
		} catch (MalformedURLException e1) {
			// If the scan fails, construction still completes. With nothing registered, every
			// parseMsg ends with "Failed to load factory method".
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}
	
	public boolean containsMsg(ByteBuffer msgBuffer){
		int length = msgBuffer.getShort(LENGTH_IDX) & 0xFFFF;
		// The buffer is expected in write mode: position counts the bytes received so far. A frame
		// is complete once it covers the body length plus TerminalCmd.HEADER_LEN.
		if( length + TerminalCmd.HEADER_LEN <= msgBuffer.position()){
			return true;
		}
		return false;
	}
	
	public TerminalMsg parseMsg(ByteBuffer msgBuffer) throws InvalidMessageException {
		
		// Copies eight header bytes from the buffer's current position into a separate
		// little-endian buffer. The layout is aid (2 bytes), command, sequence, flags, one unused
		// byte, then length (2 bytes).
		ByteBuffer headerBuf = ByteBuffer.wrap(new byte[ 8]);
		headerBuf.order(ByteOrder.LITTLE_ENDIAN);
		msgBuffer.get(headerBuf.array());
		
		byte[] clearBodyBytes = null;
		
		int aid = headerBuf.getShort() & 0xFFFF;
		int commandId = headerBuf.get() & 0xFF;
		int sequenceNum = headerBuf.get() & 0xFF;
		int flags = headerBuf.get() & 0xFF;
		// The low nibble of flags is the key id and the high nibble is kept as the message flags.
		// For example, 0x31 gives key 1 and flags 0x30.
		int keyId = flags & 0x0F;
		headerBuf.get(); // skip one byte 
		int length = headerBuf.getShort() & 0xFFFF;
		// The CRC comes from msgBuffer in that buffer's own byte order, not from headerBuf.
		long crc32 = msgBuffer.getInt() & 0xFFFFFFFFL;
		int terminalMsgFlags = flags & 0xF0;
	
		// By this point the 12 header and CRC bytes have already been consumed, even if this check
		// throws.
		if (msgBuffer.remaining() < length) {
			throw new InvalidMessageException("Not enough bytes in buffer");
		}
		
		byte[] encData = new byte[length];
		msgBuffer.get(encData);
		logger.trace("Message before encrypt: ", encData);
		
		if( keyId == TerminalCmd.NO_ENC){
			// No encryption
			clearBodyBytes = encData;
		}
		else {
			try {
				// The IV is the header with its length field set to 0xFFFF, written twice to fill
				// 16 bytes.
				headerBuf.putShort(LENGTH_IDX, (short)-1);
				byte[] iv = new byte[16];
				System.arraycopy(headerBuf.array(), 0, iv, 0, 8);
				System.arraycopy(headerBuf.array(), 0, iv, 8, 8);
				
				if (!TerminalApi.getActiveKeyStore().containsKeyId(keyId)) {
					throw new TerminalMissingKeyException( "No key in active key store with id " + keyId);
				} else {
					aesCipher.init(Cipher.DECRYPT_MODE,TerminalApi.getActiveKeyStore().getKeyForId(keyId),new IvParameterSpec(iv));
					clearBodyBytes = aesCipher.doFinal(encData);
					length = clearBodyBytes.length;
					// After padding is removed, the header's length is rewritten to the clear
					// length, so the CRC covers the clear header.
					headerBuf.putShort(LENGTH_IDX, (short)length);
				}
			} catch(Exception e){
				// Any failure here, including a missing key, reaches the caller as
				// InvalidMessageException.
				throw new InvalidMessageException( "Internal cihper exception", e);
			}
		}
		logger.trace("Message after encrypt: ", clearBodyBytes);
		// Calculate CRC
		CRC32 crc=new CRC32();
		// The CRC covers the 8 header bytes, then four 0xFF bytes in place of the CRC field, then
		// the clear body. The received value must equal the complement of that CRC, masked to 32
		// bits.
		crc.update(headerBuf.array());
		crc.update(new byte[] {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF});
		crc.update(clearBodyBytes);
		
		if( (0x00000000ffffffffL & (~crc.getValue())) != crc32){
			throw new InvalidMessageException("CRC Mismatch, received " + crc32 + " expected " + (0x00000000ffffffffL & (~crc.getValue())));
		}		
		
		// The first clear byte is the status and the rest is data. A body of length 0 makes this
		// index throw ArrayIndexOutOfBoundsException.
		TerminalMsgStatus msgStatus = TerminalMsgStatus.getFromId(clearBodyBytes[0] & 0xFF);
		byte[] data = new byte[length - 1];
		System.arraycopy(clearBodyBytes, 1, data, 0, data.length);
        Constructor<TerminalMsg> cns = factoryMethods.get(aid + ":" + commandId);
        if( cns != null  ){
        	try {
				// length is the clear body size, including the status byte.
				return cns.newInstance( aid,commandId,sequenceNum,terminalMsgFlags,keyId,length,crc32,msgStatus,data);
			} catch (Exception e) {
				// Reflection wraps constructor exceptions. An InvalidMessageException thrown by
				// the message constructor is passed on unwrapped.
				if( e.getCause() instanceof InvalidMessageException){
					throw (InvalidMessageException)e.getCause();
				}
				logger.error("Failed to invokde factory method", e);
				throw new InvalidMessageException("Failed to invoke factory method", e);
			}
        }
        throw new InvalidMessageException("Failed to load factory method for command id " + aid + ":" + commandId);	
	}
}
