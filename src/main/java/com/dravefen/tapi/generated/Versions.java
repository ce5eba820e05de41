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
 * Root holding the product description and the list of installed applications, written in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "product",
        "applications"
})
@XmlRootElement(name = "versions")
public class Versions {

    @XmlElement(required = true)
    protected Product product;
    @XmlElement(required = true)
    protected Applications applications;

    /**
     * Gets the value of the product property.
     *
     * @return possible object is
     * {@link Product }
     */
    public Product getProduct() {
        return product;
    }

    /**
     * Sets the value of the product property.
     *
     * @param value allowed object is
     *              {@link Product }
     */
    public void setProduct(Product value) {
        this.product = value;
    }

    /**
     * Gets the value of the applications property.
     *
     * @return possible object is
     * {@link Applications }
     */
    public Applications getApplications() {
        return applications;
    }

    /**
     * Sets the value of the applications property.
     *
     * @param value allowed object is
     *              {@link Applications }
     */
    public void setApplications(Applications value) {
        this.applications = value;
    }


    // Wrapper element around zero or more application elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "application"
    })
    public static class Applications {

        // Carries no required flag, unlike the list fields of the other classes; it is still
        // lazily created by the getter.
        protected List<Application> application;

        /**
         * Gets the value of the application property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the application property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getApplication().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Application }
         */
        public List<Application> getApplication() {
            if (application == null) {
                application = new ArrayList<Application>();
            }
            return this.application;
        }


        // One application described wholly by attributes, all optional.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Application {

            @XmlAttribute
            protected String name;
            /**
             * A boxed Long, unlike Settings.aid, so a missing attribute stays null instead of
             * becoming 0.
             */
            @XmlAttribute
            @XmlSchemaType(name = "unsignedInt")
            protected Long aid;
            @XmlAttribute
            protected String version;

            /**
             * Gets the value of the name property.
             *
             * @return possible object is
             * {@link String }
             */
            public String getName() {
                return name;
            }

            /**
             * Sets the value of the name property.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setName(String value) {
                this.name = value;
            }

            /**
             * Gets the value of the aid property.
             *
             * @return possible object is
             * {@link Long }
             */
            public Long getAid() {
                return aid;
            }

            /**
             * Sets the value of the aid property.
             *
             * @param value allowed object is
             *              {@link Long }
             */
            public void setAid(Long value) {
                this.aid = value;
            }

            /**
             * Gets the value of the version property.
             *
             * @return possible object is
             * {@link String }
             */
            public String getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             *
             * @param value allowed object is
             *              {@link String }
             */
            public void setVersion(String value) {
                this.version = value;
            }

        }

    }


    // Product attributes; the type, version and release getters substitute defaults when the
    // attribute is absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Product {

        @XmlAttribute
        protected String type;
        @XmlAttribute
        protected String version;
        /**
         * Boxed so absence can be told apart from false in the field, though isRelease folds both
         * to false.
         */
        @XmlAttribute
        protected Boolean release;
        @XmlAttribute
        protected String serialnr;
        @XmlAttribute
        protected String macaddr;

        /**
         * Gets the value of the type property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getType() {
            // Absence is reported as the placeholder "Pxx", so callers cannot tell a missing type
            // from a stored "Pxx".
            if (type == null) {
                return "Pxx";
            } else {
                return type;
            }
        }

        /**
         * Sets the value of the type property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the version property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getVersion() {
            // A missing version reads as the placeholder "xx.yy.zzzz" instead of null.
            if (version == null) {
                return "xx.yy.zzzz";
            } else {
                return version;
            }
        }

        /**
         * Sets the value of the version property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setVersion(String value) {
            this.version = value;
        }

        /**
         * Gets the value of the release property.
         *
         * @return possible object is
         * {@link Boolean }
         */
        public boolean isRelease() {
            // A missing attribute counts as not a release.
            if (release == null) {
                return false;
            } else {
                return release;
            }
        }

        /**
         * Sets the value of the release property.
         *
         * @param value allowed object is
         *              {@link Boolean }
         */
        public void setRelease(Boolean value) {
            this.release = value;
        }

        /**
         * Gets the value of the serialnr property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getSerialnr() {
            // No default: returns null when the attribute is absent, unlike type and version.
            return serialnr;
        }

        /**
         * Sets the value of the serialnr property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setSerialnr(String value) {
            this.serialnr = value;
        }

        /**
         * Gets the value of the macaddr property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getMacaddr() {
            // Also returns null when absent; the value is whatever string the document holds,
            // unparsed.
            return macaddr;
        }

        /**
         * Sets the value of the macaddr property.
         *
         * @param value allowed object is
         *              {@link String }
         */
        public void setMacaddr(String value) {
            this.macaddr = value;
        }

    }

}
