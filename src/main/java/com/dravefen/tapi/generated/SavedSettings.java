package com.dravefen.tapi.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a saved-settings document; propOrder fixes versions before settings when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "versions",
        "settings"
})
@XmlRootElement(name = "savedSettings")
public class SavedSettings {

    // Required in the schema but may still be null in Java; callers reading it must handle null.
    @XmlElement(required = true)
    protected Versions versions;
    @XmlElement(required = true)
    protected List<Settings> settings;

    /**
     * Gets the value of the versions property.
     *
     * @return possible object is
     * {@link Versions }
     */
    public Versions getVersions() {
        return versions;
    }

    /**
     * Sets the value of the versions property.
     *
     * @param value allowed object is
     *              {@link Versions }
     */
    public void setVersions(Versions value) {
        this.versions = value;
    }

    /**
     * Gets the value of the settings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the settings property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSettings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Settings }
     * 
     * 
     */
    public List<Settings> getSettings() {
        // The list is created on first access, so a document without settings yields an empty
        // list, not null.
        if (settings == null) {
            settings = new ArrayList<Settings>();
        }
        return this.settings;
    }

}
