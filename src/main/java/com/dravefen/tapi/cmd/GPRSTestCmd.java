/*
 * Request with aid 0, command 0xD2 and key id 13 that sends an empty body.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0,commandId = 0xD2 ,keyId = 13)
public class GPRSTestCmd extends TerminalCmd {
	
	public GPRSTestCmd() throws TerminalMissingKeyException {
		/*Intentionally empty constructor*/
	}

	@Override
	protected byte[] getBodyBytes() {
		return new byte[0];
	}
}
