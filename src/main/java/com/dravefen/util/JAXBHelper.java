/*
 * Holds one JAXBContext for the generated package, built lazily on the first getInstance call.
 * Each marshaller or unmarshaller request gets a new object from that context. Any JAXBException
 * is turned into InternalError, an unchecked Error, so callers need no checked handling.
 */
package com.dravefen.util;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 *  
 * Singleton class to hold JAXB objects
 * 
 */
public class JAXBHelper {

    private static final String GENERATED_SOURCES_PACKAGE = "com.dravefen.tapi.generated";
    private static JAXBHelper instance = null;
    private JAXBContext jc;

    private JAXBHelper() {
        try {
            jc = JAXBContext.newInstance(GENERATED_SOURCES_PACKAGE);
        } catch (JAXBException e) {
            throw new InternalError("Failed to load JAXB Context");
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot build two contexts.
     */
    public static synchronized JAXBHelper getInstance() {
        if (instance == null) {
            instance = new JAXBHelper();
        }
        return instance;
    }

    public Marshaller getMarshaller() {
        try {
            return jc.createMarshaller();
        } catch (JAXBException e) {
            throw new InternalError("Failed to create Jaxb Marshaller");
        }
    }

    public Unmarshaller getUnmarshaller() {
        try {
            return jc.createUnmarshaller();
        } catch (JAXBException e) {
            throw new InternalError("Failed to create Jaxb Marshaller");
        }
    }

}
