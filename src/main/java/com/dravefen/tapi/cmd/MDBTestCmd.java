/*
 * Request with aid 0, command 0xD4 and key id 13 that sends an empty body.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0,commandId = 0xD4 ,keyId = 13)
public class MDBTestCmd extends TerminalCmd {
	
	public MDBTestCmd() throws TerminalMissingKeyException {
		/*Intentionally empty constructor*/
	}

	@Override
	protected byte[] getBodyBytes() {
		return new byte[0];
	}

}
