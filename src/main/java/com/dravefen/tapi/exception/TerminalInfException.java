package com.dravefen.tapi.exception;

/**
 * Checked base exception for terminal information problems.
 */
public class TerminalInfException extends Exception {
    public TerminalInfException() {
    }

    public TerminalInfException(String arg0) {
        super(arg0);
    }

    public TerminalInfException(Throwable arg0) {
        super(arg0);
    }

    public TerminalInfException(String msg, Throwable e) {
        super(msg, e);
    }
}
