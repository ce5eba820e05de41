package com.dravefen.tapi.exception;

/**
 * Terminal information failure caused by a message that cannot be parsed.
 */
public class InvalidMessageException extends TerminalInfException {
    public InvalidMessageException() {
    }

    public InvalidMessageException(String arg0) {
        super(arg0);
    }

    public InvalidMessageException(Throwable arg0) {
        super(arg0);
    }

    public InvalidMessageException(String msg, Throwable e) {
        super(msg, e);
    }
}
