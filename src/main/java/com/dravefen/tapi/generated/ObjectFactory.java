package com.dravefen.tapi.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry JAXB uses to find factory methods for the schema types of this package; each method
 * just returns a new, empty instance.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dravefen.tapi.generated
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Setting }
     * 
     */
    public Setting createSetting() {
        return new Setting();
    }

    /**
     * Create an instance of {@link Versions.Product }
     * 
     */
    public Versions.Product createVersionsProduct() {
        // Nested types need their own factory methods for JAXB to treat them as known classes.
        return new Versions.Product();
    }

    /**
     * Create an instance of {@link Settings }
     * 
     */
    public Settings createSettings() {
        return new Settings();
    }

    /**
     * Create an instance of {@link Versions.Applications }
     * 
     */
    public Versions.Applications createVersionsApplications() {
        return new Versions.Applications();
    }

    /**
     * Create an instance of {@link Log }
     * 
     */
    public Log createLog() {
        return new Log();
    }

    /**
     * Create an instance of {@link Versions }
     * 
     */
    public Versions createVersions() {
        return new Versions();
    }

    /**
     * Create an instance of {@link Versions.Applications.Application }
     * 
     */
    public Versions.Applications.Application createVersionsApplicationsApplication() {
        // Doubly nested type, reached as Versions.Applications.Application.
        return new Versions.Applications.Application();
    }

    /**
     * Create an instance of {@link SettingsGroup }
     * 
     */
    public SettingsGroup createSettingsGroup() {
        return new SettingsGroup();
    }

    /**
     * Create an instance of {@link SavedSettings }
     * 
     */
    public SavedSettings createSavedSettings() {
        return new SavedSettings();
    }

    /**
     * Create an instance of {@link Entry }
     * 
     */
    public Entry createEntry() {
        return new Entry();
    }

}
