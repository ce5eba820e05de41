/*
 * Contract for a terminal link: open it, send commands with or without a reply listener, set a
 * listener for unrequested messages, and close it.
 */
package com.dravefen.tapi.phy;

import com.dravefen.tapi.AsyncCompletionListener;
import com.dravefen.tapi.cmd.TerminalCmd;
import com.dravefen.tapi.exception.TerminalInfException;

public interface PhysicalInf {
	void openInterface() throws TerminalInfException;
	void setSpontaniousListner(AsyncCompletionListener<?> cmplListener);
	void sendCommand(TerminalCmd cmd, AsyncCompletionListener<?> cmplListener) throws TerminalInfException;
	void sendCommand(TerminalCmd cmd) throws TerminalInfException;
	void closeInterface() throws TerminalInfException;

}
