/*
 * Turns a response tagged with application id 0 and command 0x10 into both its raw XML text and a
 * Settings object. The object is unmarshalled through the shared JAXBHelper unmarshaller. Only an
 * OK status triggers parsing, and any other status leaves an empty string and a null Settings.
 */
package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.tapi.generated.Settings;
import com.dravefen.util.JAXBHelper;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBException;

@TapiMsg(aid = 0, commandId = 0x10)
public class TerminalGetSettingsMsg extends TerminalMsg {

    private final String xmlString;
    private final Settings settings;

    public TerminalGetSettingsMsg(int aid,
                                  int commandId,
                                  int sequenceNum,
                                  int flags,
                                  int keyId,
                                  int length,
                                  long crc32,
                                  TerminalMsgStatus msgStatus,
                                  byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        // Both final fields must be assigned on every path that does not throw, which is why each
        // branch sets both of them.
        if(msgStatus.equals(TerminalMsgStatus.OK)){
            // Decoded with the platform default charset and used only by the getter and in error
            // messages. The unmarshaller reads the raw bytes itself.
            xmlString = new String(data);
            try {
                Object obj = JAXBHelper.getInstance().getUnmarshaller().unmarshal(new ByteArrayInputStream(data));

                // XML whose root maps to a different generated type still unmarshals without
                // error, so this check rejects it and puts the XML text in the exception.
                if (obj instanceof Settings) {
                    settings = (Settings) obj;
                } else {
                    throw new InvalidMessageException("Invalid XML in GetSettingsMsg: " + xmlString);
                }

            } catch (JAXBException e) {
                // JAXB failures are wrapped with their cause, so callers only have to handle
                // InvalidMessageException.
                throw new InvalidMessageException("Invalid XML in GetSettingsMsg: " + xmlString, e);
            }
        }
        else{
            //no xml string to process
            xmlString = "";
            settings = null;
        }
    }

    public String getXmlString() {
        return xmlString;
    }

    /**
     * Null whenever the status was not OK.
     */
    public Settings getSettings() {
        return settings;
    }
}
