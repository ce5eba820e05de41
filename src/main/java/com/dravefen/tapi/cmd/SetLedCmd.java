/*
 * Builds an LED request body: a count byte, then each pattern value and duration as two
 * little-endian ints, in array order.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@TapiCmd(aid = 0,commandId = 0x9,keyId = 0x1)
public class SetLedCmd extends TerminalCmd {
	
	private byte[] bodyBytes;
	
	public SetLedCmd(LedPattern[] ledPatterns) throws TerminalMissingKeyException {
		
		// Each pattern takes 8 bytes after the count byte, so three patterns give 25 bytes.
		bodyBytes = new byte[1 + 8 * ledPatterns.length];
		ByteBuffer bBuffer = ByteBuffer.wrap(bodyBytes);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// The count is stored in a single byte and wraps above 255.
		bBuffer.put((byte)ledPatterns.length);
		for ( LedPattern pattern : ledPatterns) {
			bBuffer.putInt(pattern.getPattern());
			bBuffer.putInt(pattern.getDuration());
		}
	}

	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
	
	
	public static class LedPattern {
		
		private int pattern;
		private int duration;
		
		public LedPattern(int pattern, int duration) {
			super();
			this.pattern = pattern;
			this.duration = duration;
		}
		public int getPattern() {
			return pattern;
		}
		public void setPattern(int pattern) {
			this.pattern = pattern;
		}
		public int getDuration() {
			return duration;
		}
		public void setDuration(int duration) {
			this.duration = duration;
		}
	}
}
