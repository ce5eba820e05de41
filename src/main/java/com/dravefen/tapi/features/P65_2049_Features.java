/*
 * Provides the two Dravefen group settings, NFC antenna choice and automatic NFC polling, as a list
 * built once in the constructor and returned read-only.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P65_2049_Features implements AppFeatures {
    private final List<SettingType> settingTypes = new ArrayList<>();

    public P65_2049_Features() {
        settingTypes.add(new SettingType("XX", "Dravefen", "NFC Antenna", "NFC Antenna",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Customer", "1"), new SettingType.EnumOption("Retailer", "2")}, true));

        // Auto Poll stores "0" for Off and "1" for On.
        settingTypes.add(new SettingType("XX", "Dravefen", "Auto Poll", "Automatic NFC Polling",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Off", "0"), new SettingType.EnumOption("On", "1")}, true));
    }

    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
