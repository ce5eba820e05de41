package com.dravefen.tapi.msg;

import com.dravefen.tapi.TapiMsg;
import com.dravefen.tapi.exception.InvalidMessageException;
import com.dravefen.tapi.generated.Log;
import com.dravefen.util.JAXBHelper;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBException;

/**
 * Bound to application id 0 and command 0x05; the payload is parsed only when the status is OK, and
 * must then unmarshal to a Log, otherwise construction fails.
 */
@TapiMsg(aid = 0, commandId = 0x05)
public class TerminalGetLogMsg extends TerminalMsg {

    private final String xmlString;
    private final Log log;

    public TerminalGetLogMsg(int aid,
                             int commandId,
                             int sequenceNum,
                             int flags,
                             int keyId,
                             int length,
                             long crc32,
                             TerminalMsgStatus msgStatus,
                             byte[] data) throws InvalidMessageException {
        super(aid, commandId, sequenceNum, flags, keyId, length, crc32, msgStatus);

        // Non-OK responses carry no XML, so only an OK response is parsed.
        if(msgStatus.equals(TerminalMsgStatus.OK)){
            // Decoded with the platform default charset; it is used only for the getter and error
            // text, while parsing reads the raw bytes.
            xmlString = new String(data);

            try {
                Object obj = JAXBHelper.getInstance().getUnmarshaller().unmarshal(new ByteArrayInputStream(data));

                // A document that is well formed but has a different root element is rejected here
                // rather than stored.
                if (obj instanceof Log) {
                    log = (Log) obj;
                } else {
                    throw new InvalidMessageException("Invalid XML in GetLogMsg: " + xmlString);
                }

            } catch (JAXBException e) {
                // The raw text is included so that rejected payloads can be inspected in logs.
                throw new InvalidMessageException("Invalid XML in GetLogMsg: " + xmlString, e);
            }
        }
        else{
            xmlString = "";
            log = null;
        }
    }

    public String getXmlString() {
        return xmlString;
    }

    public Log getLog() {
        return log;
    }
}
