package com.dravefen.tapi.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One settings block, owning setting groups and an aid attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "settingsGroup"
})
@XmlRootElement(name = "settings")
public class Settings {

    @XmlElement(required = true)
    protected List<SettingsGroup> settingsGroup;
    // Unsigned int held in a primitive long, so an absent attribute reads as 0 rather than null.
    @XmlAttribute(required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long aid;

    /**
     * Gets the value of the settingsGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the settingsGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSettingsGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SettingsGroup }
     * 
     * 
     */
    public List<SettingsGroup> getSettingsGroup() {
        // Lazily creating the list means the field may be null until the getter is called; use the
        // getter, not the field.
        if (settingsGroup == null) {
            settingsGroup = new ArrayList<SettingsGroup>();
        }
        return this.settingsGroup;
    }

    /**
     * Gets the value of the aid property.
     * 
     */
    public long getAid() {
        return aid;
    }

    /**
     * Sets the value of the aid property.
     * 
     */
    public void setAid(long value) {
        this.aid = value;
    }

}
