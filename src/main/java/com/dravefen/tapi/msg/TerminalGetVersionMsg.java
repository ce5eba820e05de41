package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.tapi.generated.Versions;
import com.dravefen.util.JAXBHelper;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBException;

/**
 * Bound to application id 0 and command 0x0a; the payload is parsed only when the status is OK, and
 * must then unmarshal to Versions, otherwise construction fails.
 */
@TapiMsg(aid = 0, commandId = 0x0a)
public class TerminalGetVersionMsg extends TerminalMsg {

    private final String xmlString;
    private final Versions versions;

    public TerminalGetVersionMsg(int aid,
                                 int commandId,
                                 int sequenceNum,
                                 int flags,
                                 int keyId,
                                 int length,
                                 long crc32,
                                 TerminalMsgStatus msgStatus,
                                 byte[] data) throws InvalidMessageException{

        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);
        // Non-OK responses carry no XML, so only an OK response is parsed.
        if(msgStatus.equals(TerminalMsgStatus.OK)){
            // Decoded with the platform default charset; it is kept for the getter and error messages
            // only.
            xmlString = new String(data);
            try {
                Object obj = JAXBHelper.getInstance().getUnmarshaller().unmarshal(new ByteArrayInputStream(data));
                // Well-formed XML with a different root element is rejected instead of being stored.
                if(obj instanceof Versions) {
                    versions = (Versions)obj;
                } else {
                    throw new InvalidMessageException("Invalid XML in GetVersionMsg: " + xmlString);
                }
            } catch (JAXBException e) {
                // The raw text is attached so that unparseable version replies can be diagnosed.
                throw new InvalidMessageException("Invalid XML in GetVersionMsg: " + xmlString, e);
            }
        }
        else{
            xmlString = "";
            versions = null;
        }
    }

    public String getXmlString() {
        return xmlString;
    }

    public Versions getVersions() {
        return versions;
    }
}
