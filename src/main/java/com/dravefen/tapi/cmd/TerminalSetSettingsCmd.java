/*
 * Sends terminal settings as XML: the Settings object is marshalled through JAXBHelper's
 * marshaller, and the resulting bytes become the body, sent with key 0.
 */
package com.dravefen.tapi.cmd;

import com.dravefen.tapi.TapiCmd;
import com.dravefen.tapi.exception.TerminalInfException;
import com.dravefen.tapi.generated.Settings;
import com.dravefen.util.JAXBHelper;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBException;

/**
 * Set terminal settings
 */
@TapiCmd(commandId=0x11, aid=0, keyId=0)
public class TerminalSetSettingsCmd extends TerminalCmd {
    
    private byte bodyBytes[];
  
    public TerminalSetSettingsCmd(Settings xmlSettings) throws TerminalInfException {
        super();
        ByteArrayOutputStream xmlStream = new ByteArrayOutputStream();
        try {
            // A marshalling failure is rethrown as TerminalInfException with the JAXB error as its
            // cause, so the constructor does not complete.
            JAXBHelper.getInstance().getMarshaller().marshal(xmlSettings, xmlStream);
        } catch(JAXBException e) {
            throw new TerminalInfException("Failed to marshal settings object", e);
        }

        // The body is fixed here, so later changes to xmlSettings do not change it.
        bodyBytes = xmlStream.toByteArray();
        System.out.println(new String(bodyBytes));
    }

    @Override
    protected byte[] getBodyBytes() {
        return bodyBytes;
    }
}
