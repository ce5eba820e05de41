/*
 * Checked base exception for terminal errors; each constructor hands its message and cause
 * straight to Exception.
 */
package com.dravefen.tapi.exception;

public class TerminalInfException extends Exception {
    public TerminalInfException() {
    }

    public TerminalInfException(String message) {
        super(message);
    }

    public TerminalInfException(Throwable cause) {
        super(cause);
    }

    public TerminalInfException(String message, Throwable cause) {
        super(message, cause);
    }
}
