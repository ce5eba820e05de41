/*
 * Builds a buzzer request body from a list of frequency and duration pairs. It has a count byte,
 * then each pair as two little-endian ints, in array order.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalMissingKeyException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@TapiCmd(aid = 0,commandId = 8,keyId = 0x1)
public class SetBuzzerCmd extends TerminalCmd {
	
	private byte[] bodyBytes;
	
	public SetBuzzerCmd(BuzzerPattern[] buzPatterns) throws TerminalMissingKeyException {
		
		// Each pattern takes 8 bytes after the count byte, so two patterns give 17 bytes.
		bodyBytes = new byte[1 + 8 * buzPatterns.length];
		ByteBuffer bBuffer = ByteBuffer.wrap(bodyBytes);
		bBuffer.order(ByteOrder.LITTLE_ENDIAN);
		// The count is stored in a single byte, so 256 patterns would be written as 0.
		bBuffer.put((byte)buzPatterns.length);
		for ( BuzzerPattern pattern : buzPatterns) {
			bBuffer.putInt(pattern.getFrequency());
			bBuffer.putInt(pattern.getDuration());
		}
	}
	
	
	@Override
	protected byte[] getBodyBytes() {
		return bodyBytes;
	}
	
	
	/**
	 * Buzz pattern class.
	 */
	public static class BuzzerPattern {

		/**
		 * Frequency value named for a muted step.
		 */
		public static int RTP_BUZZER_MUTE_FREQ = 0; 
		
		private int frequency;
		private int duration;
		
		public BuzzerPattern(int frequency, int duration) {
			super();
			this.frequency = frequency;
			this.duration = duration;
		}

		public int getFrequency() {
			return frequency;
		}
		public void setFrequency(int frequency) {
			this.frequency = frequency;
		}
		public int getDuration() {
			return duration;
		}
		public void setDuration(int duration) {
			this.duration = duration;
		}
	}
}
