package com.dravefen.tapi.exception;

/**
 * Terminal information failure caused by a message that cannot be parsed.
 */
public class InvalidMessageException extends TerminalInfException {
    public InvalidMessageException() {
    }

    public InvalidMessageException(String message) {
        super(message);
    }

    public InvalidMessageException(Throwable cause) {
        super(cause);
    }

    public InvalidMessageException(String message, Throwable cause) {
        super(message, cause);
    }
}
