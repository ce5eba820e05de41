/*
 * Builds a fixed list of SettingType descriptors for a "PingPing" section and returns it
 * read-only. The constructor fills the list once, and getSettingTypes only wraps it.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P45_1537_Features implements AppFeatures {

    private final List<SettingType> settingTypes;

    public P45_1537_Features() {
        settingTypes = new ArrayList<>();
        // None of these entries pass the trailing true flag, so each one goes through the shorter
        // STRING or EnumOption overload.
        settingTypes.add(new SettingType("XX", "PingPing", "SHA1 Key", "SHA1 Key", SettingType.ValueType.STRING, 0, 255));
        settingTypes.add(new SettingType("XX", "PingPing", "Tunz Login", "Tunz Login", SettingType.ValueType.STRING, 0, 31));
        settingTypes.add(new SettingType("XX", "PingPing", "POS Ref", "POS Ref", SettingType.ValueType.STRING, 0, 31));
        settingTypes.add(new SettingType("XX", "PingPing", "Tunz URL", "Tunz URL", SettingType.ValueType.STRING, 0, 127));
        // Selects a link by code: "0" for Ethernet and "1" for GPRS.
        settingTypes.add(new SettingType("XX", "PingPing", "Tunz Interface", "Tunz Interface", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Ethernet", "0"),
                new SettingType.EnumOption("GPRS", "1")
        }));
        settingTypes.add(new SettingType("XX", "PingPing", "NFC Antenna", "NFC Antenna", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Customer", "1"),
                new SettingType.EnumOption("Retailer", "2")
        }));

    }

    @Override
    public List<SettingType> getSettingTypes() {
        // Returns a read-only view, so callers cannot alter the six entries.
        return Collections.unmodifiableList(settingTypes);
    }
}
