/*
 * Supplies a one-entry catalogue: a single NFC Antenna choice under "Dravefen", returned read-only.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P45_2049_Features implements AppFeatures {

    private final List<SettingType> settingTypes;

    public P45_2049_Features() {
        settingTypes = new ArrayList<>();
        // Uses the same codes as the other classes: "1" for Customer and "2" for Retailer.
        settingTypes.add(new SettingType("XX", "Dravefen", "NFC Antenna", "NFC Antenna", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Customer", "1"),
                new SettingType.EnumOption("Retailer", "2")
        }, true));

    }

    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
