/*
 * Request with command 0xD1 and key id 13 whose one-byte body is the antenna value passed in.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0,commandId = 0xD1 ,keyId = 13)
public class NFCTestCmd extends TerminalCmd {

	private byte[] bodyBytes = new byte[1];
	
	public NFCTestCmd(byte antenna) throws TerminalMissingKeyException {
		bodyBytes[0]=antenna;
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}

}
