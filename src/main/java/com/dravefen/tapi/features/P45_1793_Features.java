/*
 * Builds a fixed list of "Minitix" SettingType descriptors once in the constructor and returns it
 * as a read-only view. The catalogue holds numbers, short strings, multi-line strings and two
 * choice lists, in the order they are added.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P45_1793_Features implements AppFeatures {

    private final List<SettingType> settingTypes;

    public P45_1793_Features() {
        settingTypes = new ArrayList<>();
        // Party ID and Merchant ID take Integer.MAX_VALUE, 2147483647, as their maximum, where
        // P45_0 uses Long.MAX_VALUE for its unbounded numbers.
        settingTypes.add(new SettingType("XX", "Minitix", "Party ID", "Party ID", SettingType.ValueType.NUMBER, 0, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Community Cert ID", "Community Cert ID", SettingType.ValueType.STRING, 0, 64, true));
        // Both RSA key entries use MULTISTRING rather than STRING, with bounds 0 to 1023.
        settingTypes.add(new SettingType("XX", "Minitix", "Community RSA key", "Community RSA key", SettingType.ValueType.MULTISTRING, 0, 1023, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant ID", "Merchant ID", SettingType.ValueType.NUMBER, 0, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant name", "Name of the Merchant", SettingType.ValueType.STRING, 0, 32, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant Certificate", "Merchant certificate", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant RSA key", "RSA private key of the Merchant", SettingType.ValueType.MULTISTRING, 0, 1023, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Minitix name", "name of the Minitix community", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Minitix URL", "URL of the Minitix payment engine", SettingType.ValueType.STRING, 0, 256, true));
        // Uses the same Customer "1" and Retailer "2" codes as the other classes. Here the fourth
        // string is longer than the third.
        settingTypes.add(new SettingType("XX", "Minitix", "NFC Antenna", "NFC Antenna to scan the card with", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Customer", "1"),
                new SettingType.EnumOption("Retailer", "2")
        }, true));
        // Transaction Buffering is the only entry in this class without the trailing true flag.
        settingTypes.add(new SettingType("XX", "Minitix", "Transaction Buffering", "Enable or disable transaction buffering on network problems.", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "0"),
                new SettingType.EnumOption("Enabled", "1")
        }));

    }

    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
