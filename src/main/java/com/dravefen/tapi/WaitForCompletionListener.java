/*
 * Blocks a caller until one response arrives. Either handler stores the message and releases a
 * one-shot latch. waitForResult waits up to the given time and then requires an OK status.
 */
package com.dravefen.tapi;

import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.msg.TerminalMsg;
import com.dravefen.tapi.msg.TerminalMsgStatus;
import com.dravefen.tapi.msg.TerminalResultMsg;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WaitForCompletionListener<T extends TerminalMsg> implements
		AsyncCompletionListener<T> {

	/**
	 * With a count of one, the first handler call releases the waiter. Later calls only overwrite
	 * result.
	 */
	private final CountDownLatch latch;
	private TerminalMsg result;
	
	public WaitForCompletionListener(){
		latch = new CountDownLatch(1);
	}
	
	@Override
	public void handleResult(T result) {
		this.result = result;
		latch.countDown();
	}

	@Override
	public void handleGenericResult(TerminalResultMsg result) {
		this.result = result;
		latch.countDown();
	}

	public T waitForResult(long count, TimeUnit unit) throws TerminalInfException {
		try {
			if( !latch.await(count, unit)){
				throw new TerminalInfException("Timeout while waiting for response");
			}
			// A response that arrived but has a non-OK status is still reported as an exception.
			if( !result.getMsgStatus().equals(TerminalMsgStatus.OK)){
				throw new TerminalInfException("Message contains non-OK result: " + result.getMsgStatus().name());
			}
		} catch (InterruptedException e) {
			throw new TerminalInfException("Interupted while waiting for response", e);
		}
		try {
			return (T)result;
		}
		catch( ClassCastException cc){
			throw new TerminalInfException("Message is of unexpected type");
		}
	}
}
