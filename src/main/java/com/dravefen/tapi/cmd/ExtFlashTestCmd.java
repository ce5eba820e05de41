/*
 * Request with aid 0, command 0xD3 and key id 13 that sends an empty body.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0,commandId = 0xD3 ,keyId = 13)
public class ExtFlashTestCmd extends TerminalCmd {
	
	public ExtFlashTestCmd() throws TerminalMissingKeyException {
		/*Intentionally empty constructor*/
	}

	@Override
	protected byte[] getBodyBytes() {
		return new byte[0];
	}
}
