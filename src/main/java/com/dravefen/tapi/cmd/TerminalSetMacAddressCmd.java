/*
 * Command sent with key 14 whose body is a MAC address.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalInfException;

@TapiCmd(commandId=0x13, aid=0, keyId=14)
public class TerminalSetMacAddressCmd extends TerminalCmd {
    
    private byte[] bodyBytes;
  
    public TerminalSetMacAddressCmd(byte[] macAddress) throws TerminalInfException {
        super();
        // The length is checked only after super has taken a sequence number and looked up key 14;
        // the array is kept as given, not copied.
        if (macAddress.length!=6)
            throw new TerminalInfException("Mac Address must be 6 bytes");
        
        this.bodyBytes = macAddress;
    }

    @Override
    protected byte[] getBodyBytes()
    {
        return bodyBytes;
    }
}
