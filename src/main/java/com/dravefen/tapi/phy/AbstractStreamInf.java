/*
 * Sends terminal commands on an output stream supplied by a subclass and, running as its own
 * thread, reads replies from the matching input stream. A command sent with a listener registers
 * it by sequence number. run() joins read chunks in a buffer, parses each complete message and
 * hands it to that listener, which is used once, or else to the spontaneous listener. A read error
 * clears the buffer and reopens the link, unless the thread has been interrupted, in which case
 * the thread ends.
 */
package com.dravefen.tapi.phy;

import com.dravefen.tapi.AsyncCompletionListener;
import com.dravefen.tapi.TerminalMsgFactory;
import com.dravefen.tapi.cmd.TerminalCmd;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.msg.TerminalMsg;
import com.dravefen.tapi.msg.TerminalResultMsg;
import com.dravefen.util.ActivityLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractStreamInf extends Thread implements PhysicalInf {
	private static ActivityLog logger =  ActivityLog.getLogger(AbstractStreamInf.class);
	private byte[] readBuffer = new byte[1500];
	/**
	 * Holds bytes across reads and stays in write mode except while a message is parsed, so a
	 * message split over several reads is joined.
	 */
	private ByteBuffer msgBuffer = ByteBuffer.allocateDirect(TerminalMsg.MAX_MSG_SIZE);
	/**
	 * Synchronized because callers of sendCommand add entries while the read thread removes them.
	 */
	private final Map<Integer, AsyncCompletionListener<? extends TerminalMsg>> listenerMap = Collections.synchronizedMap(new HashMap<Integer, AsyncCompletionListener<? extends TerminalMsg>>());
	private AsyncCompletionListener spontaniusListener = null;
		
	@Override
	public void setSpontaniousListner(
			AsyncCompletionListener<?> cmplListener) {
		spontaniusListener = cmplListener;		
	}

	public void sendCommand(TerminalCmd cmd,
			AsyncCompletionListener<?> cmplListener)
			throws TerminalInfException {
		logger.trace("Register result listener for sequence num: "+ cmd.getSequenceNum());
		// The listener is registered before the write so that a reply arriving quickly still finds
		// it.
		listenerMap.put(cmd.getSequenceNum(), cmplListener);
		sendCommand(cmd);
	}

	public void sendCommand(TerminalCmd cmd) throws TerminalInfException {
		try
		{
			byte[] bBuffer = cmd.getBytes();
			logger.trace("Sending Message: ", bBuffer);
			getOutStream().write(bBuffer);
		} catch (IOException e)
		{
			logger.error("Error while sending message", e);
			throw new TerminalInfException("Error while sending message", e);
		}
	}

	
	private void handleMessage(TerminalMsg msg)
	{
		logger.trace("Recvieved Message\n"+msg.toString());
		// Each listener is used once, so a later message with the same sequence number falls
		// through to the spontaneous listener.
		if(listenerMap.containsKey(msg.getSequenceNum()))
		{
			@SuppressWarnings("unchecked")
			AsyncCompletionListener hdlr = listenerMap.remove(msg.getSequenceNum());
			handleMessage(hdlr, msg);
		}
		else if(spontaniusListener != null)
		{	
			handleMessage(spontaniusListener, msg);
		}
		else
		{
			logger.warn("Message received but no handler defined: "+msg.toString());
		}
	}

	/**
	 * A generic reply goes to handleGenericResult, any other message to handleResult.
	 */
	@SuppressWarnings("unchecked")
	private void handleMessage(AsyncCompletionListener hdlr, TerminalMsg msg)
	{
		if(msg instanceof TerminalResultMsg)
		{
			hdlr.handleGenericResult((TerminalResultMsg)msg);
		}
		else
		{
			hdlr.handleResult(msg);
		}
	}
	
	public void run()
	{
		logger.trace("Starting message read thread!");
		// The order is set before any parse, so multi-byte values the factory reads from this
		// buffer are little-endian.
		msgBuffer.order(ByteOrder.LITTLE_ENDIAN);
		while(isInterrupted() == false)
		{
			try
			{	
				int nRead = getInStream().read(readBuffer);
				if(nRead < 0)
				{
					throw new IOException("End of stream reached");
				}
				// For example, with 200 bytes free and 300 bytes read, the partial data is dropped
				// and the 300 bytes start a fresh buffer.
				if(nRead > msgBuffer.remaining())
				{
					logger.warn("Message buffer full, discarding buffered data");
					msgBuffer.clear();
				}
				msgBuffer.put(readBuffer, 0, nRead);
				
			} catch(Exception e)
			{
				if(isInterrupted() == true)
				{
					logger.info("Connection closing!!");
					return;
				}	
				logger.error("Error while reading message", e);
				msgBuffer.clear();
				// Try to close and reopen the connection
				try
				{
					closeInterface();
					openInterface();
					// closeInterface interrupted this thread; the link is open again, so reading goes on.
					interrupted();
				} catch (TerminalInfException e1)
				{
					logger.error("Could not close after error", e1);
					return; // Terminate thread on close error!
				}
			}
			// Every complete message in the buffer is parsed before the next read.
			while(TerminalMsgFactory.INSTANCE.containsMsg(msgBuffer))
			{
				try
				{
					// flip exposes the gathered bytes for parsing; compact then keeps any unparsed
					// tail, such as the start of the next message, and returns the buffer to write
					// mode.
					msgBuffer.flip();
					logger.trace("Received message: ", msgBuffer);
					handleMessage(TerminalMsgFactory.INSTANCE.parseMsg(msgBuffer));
					msgBuffer.compact();
				} catch (InvalidMessageException | RuntimeException e)
				{
					logger.error("Error while reading message", e);
					// Bytes consumed by the failed parse are dropped, and the rest stays for the
					// next attempt.
					msgBuffer.compact();
				}
			}
		}
	}
	
	/**
	 * Both streams are fetched on each read and write rather than kept, so the streams of a
	 * reopened link are picked up.
	 */
	protected abstract InputStream getInStream() throws TerminalInfException;
	protected abstract OutputStream getOutStream() throws TerminalInfException;
}
