/*
 * Subclass of TerminalInfException, so a handler catching TerminalInfException also catches this;
 * constructors only pass message and cause upward.
 */
package com.dravefen.tapi.exception;

public class TerminalMissingKeyException extends TerminalInfException {
    public TerminalMissingKeyException() {
    }

    public TerminalMissingKeyException(String message) {
        super(message);
    }

    public TerminalMissingKeyException(Throwable cause) {
        super(cause);
    }

    public TerminalMissingKeyException(String message, Throwable cause) {
        super(message, cause);
    }
}
