package com.dravefen.tapi.phy;

import com.dravefen.tapi.exception.TerminalInfException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * TCP link to a terminal at a fixed socket address.
 */
public class EthernetStreamInf extends AbstractStreamInf {
	private Socket socket = new Socket();
	private InetSocketAddress isa;
	
	public EthernetStreamInf(InetSocketAddress isa)
	{
		this.isa = isa;
	}
	
	public void openInterface() throws TerminalInfException {
		try
		{
			//TODO: Set timeout
			// A closed socket can't connect again, so each open takes a new one.
			socket = new Socket();
			socket.connect(isa);
		} catch (IOException e)
		{
			// The IOException is not chained here, so its cause is lost.
			throw new TerminalInfException("Failed to connect to terminal on "+isa.toString());
		}
	}

	public void closeInterface() throws TerminalInfException {
		// Interrupting before the close lets the read thread, unblocked by the closed socket, see
		// the interrupt and exit instead of reopening.
		interrupt();
		try
		{
			socket.close();
		} catch (IOException e)
		{
			throw new TerminalInfException("Failed to close physical connection", e);
		}
	}

	@Override
	protected InputStream getInStream() throws TerminalInfException {
		try
		{
			return socket.getInputStream();
		} catch (IOException e)
		{
			throw new TerminalInfException("Connection not open", e);
		}
	}

	@Override
	protected OutputStream getOutStream() throws TerminalInfException {
		try
		{
			return socket.getOutputStream();
		} catch (IOException e)
		{
			throw new TerminalInfException("Connection not open", e);
		}
	}


}
