/*
 * Request with command 0xB4 and key id 1 whose two-byte body is the module followed by the
 * voltage.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

@TapiCmd(aid = 0, commandId = 0xB4, keyId = 0x1)
public class SamPowerOnCmd extends TerminalCmd {

	private byte[] bodyBytes = new byte[2];

	public SamPowerOnCmd(byte module, byte voltage)
			throws TerminalMissingKeyException {
		bodyBytes[0] = module;
		bodyBytes[1] = voltage;
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
}
