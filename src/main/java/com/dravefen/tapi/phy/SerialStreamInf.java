/*
 * Serial link over the gnu.io serial API. openInterface claims the named port and applies the line
 * settings stored through the setters, and the inherited read thread reads the port's input
 * stream. closeInterface interrupts that thread, waits for it to finish, then closes the port.
 */
package com.dravefen.tapi.phy;

import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.util.ActivityLog;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialStreamInf extends AbstractStreamInf
{
	/**
	 * Longest wait in milliseconds for the read thread to end on close, which is 10 seconds.
	 */
	private static final int MAX_JOIN_WAIT_TIME = 10000;
	/**
	 * Receive timeout in milliseconds passed to enableReceiveTimeout.
	 */
	private static final int RECEIVE_TIMEOUT = 100;
	private static final ActivityLog logger = ActivityLog.getLogger(SerialStreamInf.class);	
	private SerialPort serialPort;
	private String portName;
	private int iBaudRate;
	private int iDataBits;
	private int iStopBits;
	private int iParity;
	private int iFlowControl;
	
	public SerialStreamInf(String portName)
	{
		this.portName =  portName;
	}
	
	@Override
	public void openInterface() throws TerminalInfException
	{
		try
		{
			CommPortIdentifier portIdent = CommPortIdentifier.getPortIdentifier(portName);
			// A port already owned elsewhere fails at once instead of waiting in open.
			if ( portIdent.isCurrentlyOwned() )
			{
				throw new TerminalInfException("Serial port "+portName+" is in use.");
			}
			else
			{
				// The class name is recorded as the port owner, and open waits up to 2000 ms for
				// the port.
				CommPort commPort = portIdent.open(this.getClass().getName(),2000);
				if ( commPort instanceof SerialPort )
				{
					serialPort = (SerialPort) commPort;
					serialPort.setSerialPortParams(getiBaudRate(),
							getiDataBits(), getiStopBits(), getiParity());
					serialPort.setFlowControlMode(getiFlowControl());
					// A blocked read holds the port's lock and close() waits for it, so reads
					// return now and then for the read thread to see its interrupt.
					serialPort.enableReceiveTimeout(RECEIVE_TIMEOUT);
				}
				else
				{
					System.out.println("Error: Only serial ports are handled by this example.");
				}
			}
		}catch (UnsupportedCommOperationException e)
		{
			throw new TerminalInfException("Invalid port parameters.", e);
		} catch (PortInUseException e)
		{
			throw new TerminalInfException("Serial port "+portName+" is in use.", e);
		} catch (NoSuchPortException e)
		{
			throw new TerminalInfException("Cannot connect to terminal on "+portName, e);
		}
	}

	@Override
	public void closeInterface() throws TerminalInfException
	{
		interrupt();
		try
		{
			// Waits until run() returns or 10 s pass; if this caller is interrupted, the failure
			// is logged and the port is still closed.
			join(MAX_JOIN_WAIT_TIME); 
		} catch (InterruptedException e)
		{
			logger.error("Failed to join on read thread during shutdown.", e);
		}

		serialPort.close();
	}

	@Override
	protected InputStream getInStream() throws TerminalInfException
	{
		try
		{
			return serialPort.getInputStream();
		} catch (IOException e)
		{
			throw new TerminalInfException("Connection not open", e);
		}
	}

	@Override
	protected OutputStream getOutStream() throws TerminalInfException
	{
		try
		{
			return serialPort.getOutputStream();
		} catch (IOException e)
		{
			throw new TerminalInfException("Connection not open", e);
		}
	}

	/**
	 * The line settings are only read in openInterface, so they must be set before it; a field
	 * never set stays 0, and a change takes effect at the next open.
	 */
	public void setiBaudRate(int iBaudRate)
	{
		this.iBaudRate = iBaudRate;
	}

	public int getiBaudRate()
	{
		return iBaudRate;
	}

	public void setiDataBits(int iDataBits)
	{
		this.iDataBits = iDataBits;
	}

	public int getiDataBits()
	{
		return iDataBits;
	}

	public void setiStopBits(int iStopBits)
	{
		this.iStopBits = iStopBits;
	}

	public int getiStopBits()
	{
		return iStopBits;
	}
	
	public void setiParity(int iParity)
	{
		this.iParity = iParity;
	}

	public int getiParity()
	{
		return iParity;
	}
	
	public void setiFlowControl(int iFlowControl)
	{
		this.iFlowControl = iFlowControl;
	}

	public int getiFlowControl()
	{
		return iFlowControl;
	}
}
