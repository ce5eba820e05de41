package com.dravefen.tapi.exception;

/**
 * Terminal information failure caused by a required key being absent.
 */
public class TerminalMissingKeyException extends TerminalInfException {
    public TerminalMissingKeyException() {
    }

    public TerminalMissingKeyException(String arg0) {
        super(arg0);
    }

    public TerminalMissingKeyException(Throwable arg0) {
        super(arg0);
    }

    public TerminalMissingKeyException(String msg, Throwable e) {
        super(msg, e);
    }
}
