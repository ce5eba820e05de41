/*
 * Request with command 0xB5 and key id 1 whose one-byte body is the module value passed in.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0, commandId = 0xB5, keyId = 0x1)
public class SamPowerOffCmd extends TerminalCmd {

	private byte[] bodyBytes = new byte[1];

	public SamPowerOffCmd(byte module)
			throws TerminalMissingKeyException {
		bodyBytes[0] = module;
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
}
