/*
 * USB link over ch.ntb.usb bulk transfers. The input stream hands out bytes one at a time from a
 * 64-byte bulk buffer. A block read waits for the first byte, then keeps taking bytes with a short
 * timeout, so one call returns what arrived as a burst. Each write is one bulk transfer, and
 * closing interrupts the read thread and resets the device.
 */
package com.dravefen.tapi.phy;

import ch.ntb.usb.Device;
import ch.ntb.usb.USB;
import ch.ntb.usb.USBException;

import com.dravefen.tapi.exception.TerminalInfException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class USBStreamInf extends AbstractStreamInf {

	private static int READ_NEXT_TIMEOUT = 100;
	/**
	 * The first byte of each read uses this near-unbounded timeout, so the read thread blocks
	 * until data comes.
	 */
	private static int READ_FIRST_TIMEOUT = Integer.MAX_VALUE;
	private static int WRITE_TIMEOUT = 5000;
	private Device dev = USB.getDevice((short)0x1C8D, (short)2);
	
	private InputStream inStream = new InputStream()  {
		byte[] bulkReadBuffer = new byte[64];
		int bulkReadLength = 0;
		int bulkReadIndex = 0;

		private int _read(int timeout) throws IOException {
			int rValue = 0;
			
			int nRead = 0; 
			// The buffer is refilled only once it is empty; a bulk read of zero bytes makes this
			// call return -1.
			if ( bulkReadLength <= 0 )
			{
				try {
					nRead = dev.readBulk(0x82, bulkReadBuffer, bulkReadBuffer.length, timeout, false);
					if ( nRead >= 0 ) {
						bulkReadLength = nRead;
						bulkReadIndex = 0;
					} else {
						bulkReadLength = 0;
						bulkReadIndex = 0;
						throw new IOException("USB Bulk read returned negative result. " + nRead );
					}
				} catch (USBException e) {
					bulkReadLength = 0;
					bulkReadIndex = 0;
					throw new IOException("USB Bulk read threw exception.", e);
				}
			}
			if ( bulkReadLength > 0 ) {
				// Masking gives a value from 0 to 255, so byte 0xFF becomes 255 and -1 stays the
				// end marker.
				rValue = bulkReadBuffer[bulkReadIndex++] & 0xFF;
				bulkReadLength--;
			} else {
				rValue = -1; // Nothing was read
			}
			return rValue;
		}
			
		
		@Override
		public int read() throws IOException {
			return this._read(READ_FIRST_TIMEOUT);
		}
		
		@Override
		public int read(byte[] b, int off, int len) throws IOException {

			if (b == null) {
			    throw new NullPointerException();
			} else if (off < 0 || len < 0 || len > b.length - off) {
				throw new IndexOutOfBoundsException();
			} else if (len == 0) {
			    return 0;
			}

			int i;
			int c = this._read(READ_FIRST_TIMEOUT);
			if (c == -1) {
			    return -1;
			}
			b[off] = (byte)c;

			// Example: 10 bytes arrive and len is 1500. After the first byte, 9 come from the
			// buffer, then a refill error or empty read ends the loop and 10 is returned.
			for (i = 1; i < len ; i++) {
				try {
					c = this._read(READ_NEXT_TIMEOUT);
				} catch (IOException e) {
					break;
				}
				if (c == -1) {
					break;
				}
				b[off + i] = (byte)c;
			}
			return i;

		}
		
	};
	
	private OutputStream outStream = new OutputStream()  {

		@Override
		public void write(int b) throws IOException {
			dev.writeBulk(2, new byte[]{(byte) b}, 1, WRITE_TIMEOUT, false);
		}

		public void write(byte[] b, int off, int len) throws IOException {
			// Only the slice from off to off+len is copied and sent.
			dev.writeBulk(0x02, Arrays.copyOfRange(b, off, off + len), len, WRITE_TIMEOUT, false);
		}
		
	};


	
	
	@Override
	public void openInterface() throws TerminalInfException {
		try {
			dev.setResetOnFirstOpen(true, 1000);
			dev.open(1, 0, -1);
        } catch (USBException e) {
        	throw new TerminalInfException("Failed to connect to terminal");
        }
	}

	@Override
	public void closeInterface() throws TerminalInfException {
		interrupt();
		try {
        	dev.reset();
        } catch (USBException e) {
        	throw new TerminalInfException("Failed to close physical connection", e);
        }
	}

	@Override
	protected InputStream getInStream() throws TerminalInfException {
		return inStream;
	}

	@Override
	protected OutputStream getOutStream() throws TerminalInfException {
		return outStream;
	}

}
