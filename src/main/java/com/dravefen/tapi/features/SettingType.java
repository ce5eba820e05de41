package com.dravefen.tapi.features;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable description of one configurable setting: identity, display text, value type, numeric
 * range, enum options and a read-only flag. All fields are final and set once by the last
 * constructor, which every other constructor chains to.
 */
public class SettingType {

    private final String id, category, name, description;
    private final ValueType valueType;
    /**
     * Declared max-then-min, but every constructor takes min before max; keep the argument order
     * in the chain when adding overloads, since both are plain longs and a swap compiles silently.
     */
    private final long rangeMax,rangeMin;
    /**
     * Holds an unmodifiable view, so callers of getEnumOptions cannot add or remove options; it is
     * empty for every type that was not given an array.
     */
    private final List<EnumOption> enumOptions;
    private final boolean readOnly;

    /**
      * Enum defining the type of the settings value
      */
    public static enum ValueType {
        /**
         * ENUM is the only type the enum-option constructors produce; the other constructors take
         * the type from the caller and attach no options.
         */
        NUMBER, STRING, MULTISTRING, DATE, TIME, IPADDRESS, ENUM
    };

    /**
      * Class representing a dedicated option with a display name and an internal value.
      * Setting with ValueType ENUM may contain a list of dedicated options.
      */
    public static class EnumOption {

        /**
         * The display name is what a user picks, the internal value is what gets stored; toString
         * returns only the display name so list widgets show it directly.
         */
        private final String displayName, internalValue;

        public EnumOption(String displayName, String internalValue){
            this.displayName=displayName;
            this.internalValue=internalValue;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getInternalValue() {
            return internalValue;
        }

        public String toString() {
            return displayName;
        }
    }

    /**
      * Constructor for an enum type setting with an EnumOption array
      *
      * @param id
      *     settings identifier as string
      * @param category
      *     all settings are saved in a dedicated category
      * @param name
      *     human readable string for this setting
      * @param description
      *     more detailed description of this setting
      * @param enumOptions
      *    all listed options with their displayName
      */
    public SettingType(String id, String category, String name, String description, EnumOption[] enumOptions){
        // ENUM settings get the full long range as their bounds, meaning no numeric limit applies
        // to them.
        this(id, category, name, description, ValueType.ENUM,Long.MIN_VALUE, Long.MAX_VALUE, enumOptions);
    }

    /**
     * Constructor for an enum type setting with an EnumOption array and a readOnly flag
     *
     * @param id
     *     settings identifier as string
     * @param category
     *     all settings are saved in a dedicated category
     * @param name
     *     human readable string for this setting
     * @param description
     *     more detailed description of this setting
     * @param enumOptions
     *    all listed options with their displayName
     * @param readOnly
     *     setting can not be modified
     */
    public SettingType(String id, String category, String name, String description, EnumOption[] enumOptions, boolean readOnly){
        // Same as the constructor above, but passes the read-only flag through instead of
        // defaulting it to false.
        this(id, category, name, description, ValueType.ENUM,Long.MIN_VALUE, Long.MAX_VALUE, enumOptions, readOnly);
    }

    /**
      * Constructor without an EnumOption array
      *
      * @param id
      *     settings identifier as string
      * @param category
      *     all settings are saved in a dedicated category
      * @param name
      *     human readable string for this setting
      * @param description
      *     more detailed description of this setting
      * @param valueType
      *     type representation of this setting
      * @see ValueType
      */
    public SettingType(String id, String category, String name, String description, ValueType valueType){
        // With no range given, the bounds are Long.MIN_VALUE and Long.MAX_VALUE, so any long is
        // inside the range.
        this(id, category, name, description, valueType,Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /**
     * Constructor without an EnumOption array and with a readOnly flag
     *
     * @param id
     *     settings identifier as string
     * @param category
     *     all settings are saved in a dedicated category
     * @param name
     *     human readable string for this setting
     * @param description
     *     more detailed description of this setting
     * @param valueType
     *     type representation of this setting
     * @param readOnly
     *     setting can not be modified
     * @see ValueType
     */
    public SettingType(String id, String category, String name, String description, ValueType valueType, boolean readOnly){
        // Unbounded range plus an explicit read-only flag; enum options end up empty through the
        // chain.
        this(id, category, name, description, valueType,Long.MIN_VALUE, Long.MAX_VALUE, readOnly);
    }

    /**
      * Constructor for ranged number type setting
      *
      * @param id
      *     settings identifier as string
      * @param category
      *     all settings are saved in a dedicated category
      * @param name
      *     human readable string for this setting
      * @param description
      *     more detailed description of this setting
      * @param valueType
      *     type representation of this setting
      * @param rangeMin
      *     minimum value of this settings range
      * @param rangeMax
      *     maximum value of this settings range
      * @see ValueType
      */
    public SettingType(String id, String category, String name, String description, ValueType valueType, long rangeMin, long rangeMax){
        // An empty array rather than null, so the final constructor always builds a list and
        // getEnumOptions never returns null through this path.
        this(id, category, name, description, valueType,rangeMin, rangeMax, new EnumOption[0]);
    }

    /**
     * Constructor for ranged number type setting with a readOnly flag
     *
     * @param id
     *     settings identifier as string
     * @param category
     *     all settings are saved in a dedicated category
     * @param name
     *     human readable string for this setting
     * @param description
     *     more detailed description of this setting
     * @param valueType
     *     type representation of this setting
     * @param rangeMin
     *     minimum value of this settings range
     * @param rangeMax
     *     maximum value of this settings range
     * @param readOnly
     *     setting can not be modified
     * @see ValueType
     */
    public SettingType(String id, String category, String name, String description, ValueType valueType, long rangeMin, long rangeMax, boolean readOnly){
        // Passes an empty options array so the stored list is empty, not null.
        this(id, category, name, description, valueType,rangeMin, rangeMax, new EnumOption[0], readOnly);
    }

    /**
      * Constructor for ranged number type setting with an EnumOption array
      *
      * @param id
      *     settings identifier as string
      * @param category
      *     all settings are saved in a dedicated category
      * @param name
      *     human readable string for this setting
      * @param description
      *     more detailed description of this setting
      * @param valueType
      *     type representation of this setting
      * @param rangeMin
      *     minimum value of this settings range
      * @param rangeMax
      *     maximum value of this settings range
      * @param enumOptions
      *    all listed options with their displayName
      * @see ValueType
      */
    public SettingType(String id, String category, String name, String description, ValueType valueType, long rangeMin, long rangeMax, EnumOption[] enumOptions){
        // Settings built without the flag are writable by default.
        this(id, category, name, description, valueType,rangeMin, rangeMax, enumOptions,false);
    }

    /**
     * Constructor for ranged number type setting with an EnumOption array and a readOnly flag
     *
     * @param id
     *     settings identifier as string
     * @param category
     *     all settings are saved in a dedicated category
     * @param name
     *     human readable string for this setting
     * @param description
     *     more detailed description of this setting
     * @param valueType
     *     type representation of this setting
     * @param rangeMin
     *     minimum value of this settings range
     * @param rangeMax
     *     maximum value of this settings range
     * @param enumOptions
     *    all listed options with their displayName
     * @param readOnly
     *     setting can not be modified
     * @see ValueType
     */
    public SettingType(String id, String category, String name, String description, ValueType valueType, long rangeMin, long rangeMax, EnumOption[] enumOptions, boolean readOnly){
        // Nothing here checks that rangeMin is at most rangeMax or that options match the value
        // type; callers must supply consistent values.
        this.id=id;
        this.category=category;
        this.name=name;
        this.description=description;
        this.valueType=valueType;
        this.rangeMax=rangeMax;
        this.rangeMin=rangeMin;
        // Arrays.asList wraps the caller's array without copying, so later writes to that array's
        // elements show through this list; a null array throws NullPointerException here.
        this.enumOptions=Collections.unmodifiableList(Arrays.asList(enumOptions));
        this.readOnly=readOnly;
    }

    // Getters
     public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getName(){
        return name;
    }

    public String getDescription(){
        return description;
    }

    public ValueType getValueType(){
        return valueType;
    }

    public long getRangeMax(){
        return rangeMax;
    }

    public long getRangeMin(){
        return rangeMin;
    }

    public List<EnumOption> getEnumOptions(){
        return enumOptions;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

}
