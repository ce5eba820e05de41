/*
 * Builds a keypad scan request body of 8 bytes: the key value fills bytes 0 to 3 and the timeout
 * fills bytes 4 to 7.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.util.Conversions;

@TapiCmd(aid = 0,commandId = 0xB,keyId = 0x1)
public class KeypadScanCmd extends TerminalCmd {
	
	private byte[] bodyBytes = new byte[8];
	
	public KeypadScanCmd(long key, long timeout) throws TerminalMissingKeyException {
		byte[] bkey = Conversions.toByteArray(key);
		byte[] btimeout = Conversions.toByteArray(timeout);
		// Both arguments are longs, but only the first four bytes of each conversion are copied.
		System.arraycopy(bkey, 0, bodyBytes, 0, 4);
		System.arraycopy(btimeout, 0, bodyBytes, 4, 4);
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
}
