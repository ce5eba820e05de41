/*
 * A checked exception for a bad command-line argument; each constructor passes its message and
 * cause straight to Exception, so callers must catch or declare it.
 */
package com.dravefen.util;

/**
 *  Indicates an invalid command line argument
 *
 */
public class InvalidCLIArgumentException extends Exception {
    
    public InvalidCLIArgumentException() {
       super();
    }
    
    public InvalidCLIArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public InvalidCLIArgumentException(String message) {
        super(message);
    }
    
    public InvalidCLIArgumentException(Throwable cause) {
        super(cause);
    }
}
