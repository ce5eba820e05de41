/*
 * Builds an EEPROM read request body of 8 bytes: the offset fills bytes 0 to 3 and the length
 * fills bytes 4 to 7.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.util.Conversions;

@TapiCmd(aid = 0,commandId = 0xC2,keyId = 0x1)
public class EepromReadCmd extends TerminalCmd {
	
	private byte[] bodyBytes = new byte[8];
	
	public EepromReadCmd(int offset, int length) throws TerminalMissingKeyException {
		byte[] boffset = Conversions.toByteArray(offset);
		byte[] blength = Conversions.toByteArray(length);
		// Only the first four bytes of each Conversions.toByteArray result are copied.
		System.arraycopy(boffset, 0, bodyBytes, 0, 4);
		System.arraycopy(blength, 0, bodyBytes, 4, 4);
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
}
