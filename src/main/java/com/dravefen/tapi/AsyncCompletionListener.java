package com.dravefen.tapi;

import com.dravefen.tapi.msg.TerminalMsg;
import com.dravefen.tapi.msg.TerminalResultMsg;

/**
 * Callback pair for one tApi command: a typed reply goes to handleResult and a generic error reply
 * goes to handleGenericResult.
 */
public interface AsyncCompletionListener<T extends TerminalMsg> {
    /**
     * Called by the tApi framework on successful completion of the corresponding tApi command with the reply message as input parameter.
     * @param result Result of command as subclass of TerminalMsg
     */
    void handleResult(T result);

    /**
     * Called by the tApi framework on completion of the corresponding tApi command with a generic reply message with error code and error text as input parameter.
     * @param result Result of command as generic tApi message
     */
    void handleGenericResult(TerminalResultMsg result);
}
