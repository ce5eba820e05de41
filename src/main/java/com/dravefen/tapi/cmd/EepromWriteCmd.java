/*
 * Builds an EEPROM write request body: an 8-byte offset and length prefix, as in the read command,
 * followed by the data bytes.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;
import com.dravefen.util.Conversions;

@TapiCmd(aid = 0, commandId = 0xC1,keyId = 0x1 )
public class EepromWriteCmd extends TerminalCmd {

	private byte[] bodyBytes;

	public EepromWriteCmd(int offset, int length, byte[] data) throws TerminalMissingKeyException {

		bodyBytes = new byte[8 + length];
		byte[] boffset = Conversions.toByteArray(offset);
		byte[] blength = Conversions.toByteArray(length);
		System.arraycopy(boffset, 0, bodyBytes, 0, 4);
		System.arraycopy(blength, 0, bodyBytes, 4, 4);
		// length sets both the declared size and the number of bytes copied, so data shorter than
		// length makes arraycopy throw.
		System.arraycopy(data, 0, bodyBytes, 8, length);
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
}
