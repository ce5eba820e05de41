package com.dravefen.tapi;

import com.dravefen.tapi.crypto.DefaultKeyStore;
import com.dravefen.tapi.crypto.TapiKeyStore;
import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.phy.EthernetStreamInf;
import com.dravefen.tapi.phy.PhysicalInf;
import com.dravefen.tapi.phy.SerialStreamInf;
import com.dravefen.tapi.phy.USBStreamInf;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.StringTokenizer;

/**
 * API for interacting with the Dravefen terminals. The static methods can be used to instantiate a PhysicalInf object with is the interface to the terminal
 */
public class TerminalApi {
	
	private static TapiKeyStore activeKeyStore = null;
	
	/**
	 * Connect to a Dravefen Terminal using the standard dravefen USB interface
	 * @return a Physical interface object
	 * @throws TerminalInfException
	 */
	public static PhysicalInf connectUSB() throws TerminalInfException{
		USBStreamInf inf = new USBStreamInf();
		inf.openInterface();
		inf.start();
		return inf;
	}
	
	/**
	 * Connect to a Dravefen Terminal using the Ethernet interface
	 * @param address - the ip address of the terminal that connection is desired to
	 * @param port - the TCP port to connect to
	 * @return a Physical interface object
	 * @throws TerminalInfException
	 */
	public static PhysicalInf connectIP(InetAddress address, int port) throws TerminalInfException{
		InetSocketAddress isa = new InetSocketAddress(address, port);
		EthernetStreamInf inf = new EthernetStreamInf (isa);
		inf.openInterface();
		inf.start();
		return inf;
	}
	
	
	/**
	 * Connect to a Dravefen Terminal using the Serial interface
	 * @param port - the serial port to connect to
	 * @param baudrate - the connection baudrate
	 * @param dataBits - number of data bits for connection
	 * @param stopBits - number of stop bits for connection
	 * @param parity - what type of parity
	 * @param flowcontrol - flow control 
	 * @return a Physical interface object
	 * @throws TerminalInfException
	 */
	public static PhysicalInf connectSERIAL(String port,int baudrate,int dataBits,int stopBits,int parity,int flowcontrol) throws TerminalInfException{
		SerialStreamInf inf=new SerialStreamInf(port);
		inf.setiBaudRate(baudrate);
		inf.setiDataBits(dataBits);
		inf.setiFlowControl(flowcontrol);
		inf.setiParity(parity);
		inf.setiStopBits(stopBits);
		inf.openInterface();
		inf.start();
		return inf;
	}
	
	
	public static TapiKeyStore getActiveKeyStore(){
		if( activeKeyStore == null){
			activeKeyStore = new DefaultKeyStore();
		}
		return activeKeyStore;
	}
	
	public static void setActiveKeyStore(TapiKeyStore keyStore){
		activeKeyStore = keyStore;
	}
	
	
	/**
	 * Utility method for validating and converting a mac string to a mac address
	 * 
	 * @param macString the string to convert to a mac address
	 * @return - a byte array representing the mac address
	 * @throws TerminalInfException if the string is not a valid mac address
	 */
	public static byte[] convertMacStringToByteArray(String macString) throws TerminalInfException{
		byte[] macAddress = new byte[6];
		int curOctet = 0;
		StringTokenizer strTok=new StringTokenizer(macString,"-",false);
		if(macString.length()!=17){
			throw new TerminalInfException("Invalid length to string mac address "+macString.length());
		}
		while (strTok.hasMoreTokens() && curOctet < 6) {
			try {
				Integer octetValue=Integer.valueOf(strTok.nextToken(),16);
				if( octetValue < 0 || octetValue > 255){
					throw new TerminalInfException("Invalid octet in mac address.");
				}
				else{
					macAddress[curOctet++] = octetValue.byteValue();
				}
			} catch (NumberFormatException nfe) {
				throw new TerminalInfException("Invalid octet in mac address.", nfe);
			}
		}
		if( curOctet < 6){
			throw new TerminalInfException("Invalid mac address found (%s)"+macString);
		}
		
		return macAddress;
	}
	
	/**
	 * Evaluates whether current string is a valid mac address. 
	 * @param macAddress string to examine
	 * @return true if the string is a valid mac address. Otherwise false.
	 */
	static public boolean isValidMacAddress(String macAddress){
		try {
			convertMacStringToByteArray(macAddress);
			return true;
		} catch (TerminalInfException e) {
			return false;
		}
	}
}
