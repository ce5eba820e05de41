/*
 * Supplies the PingPing app's settings: the constructor fills one private list in a fixed order,
 * and getSettingTypes returns a read-only view of it.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Features of P65 PingPing app.
 */
public class P65_1537_Features implements AppFeatures {
    private final List<SettingType> settingTypes = new ArrayList<>();

    public P65_1537_Features() {
        // All PingPing entries use the overloads without the trailing flag that most base reader
        // entries carry.
        settingTypes.add(new SettingType("XX", "PingPing", "SHA1 Key", "SHA1 Key",
                SettingType.ValueType.STRING, 0L, 255L));

        settingTypes.add(new SettingType("XX", "PingPing", "Tunz Login", "Tunz Login",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "PingPing", "POS Ref", "POS Ref",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "PingPing", "Tunz URL", "Tunz URL",
                SettingType.ValueType.STRING, 0L, 127L));
        // Interface codes are "0" for Ethernet and "1" for GPRS.
        settingTypes.add(new SettingType("XX", "PingPing", "Tunz Interface", "Tunz Interface",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Ethernet", "0"), new SettingType.EnumOption("GPRS", "1")}));

        settingTypes.add(new SettingType("XX", "PingPing", "NFC Antenna", "NFC Antenna",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Customer", "1"), new SettingType.EnumOption("Retailer", "2")}));
    }

    /**
     * Wraps the same list on every call, so callers cannot change the catalogue and always see it
     * in constructor order.
     */
    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
