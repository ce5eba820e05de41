/*
 * Request with command 0xD0 and key id 13 whose two-byte body is the display followed by the
 * pattern.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0,commandId = 0xD0 ,keyId = 13)
public class SetLcdTestCmd extends TerminalCmd {

	private byte[] bodyBytes = new byte[2];
	
	public SetLcdTestCmd(byte display, byte pattern) throws TerminalMissingKeyException {
		bodyBytes[0]=display;
		bodyBytes[1]=pattern;
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}

}
