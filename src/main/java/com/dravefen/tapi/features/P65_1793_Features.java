/*
 * Supplies the Minitix app's settings, all under the Minitix group. The constructor appends each
 * entry once in a fixed order, and getSettingTypes hands back an unmodifiable view of that one
 * list. Key material is declared as MULTISTRING, while the other free-text fields use STRING.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Features of P65 Minitix app.
 */
public class P65_1793_Features implements AppFeatures {
    private final List<SettingType> settingTypes = new ArrayList<>();

    public P65_1793_Features() {
        // Integer.MAX_VALUE is widened to a long for the upper bound, so these IDs are capped at
        // 2147483647 rather than at Long.MAX_VALUE as some base settings are.
        settingTypes.add(new SettingType("XX", "Minitix", "Party ID", "Party ID",
                SettingType.ValueType.NUMBER, 0L, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Community Cert ID", "Community Cert ID",
                SettingType.ValueType.STRING, 0L, 64L, true));
        // The RSA key entries use MULTISTRING rather than STRING, with bounds of 0 to 1023.
        settingTypes.add(new SettingType("XX", "Minitix", "Community RSA key", "Community RSA key",
                SettingType.ValueType.MULTISTRING, 0L, 1023L, true));

        settingTypes.add(new SettingType("XX", "Minitix", "Merchant ID", "Merchant ID",
                SettingType.ValueType.NUMBER, 0L, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant name", "Name of the Merchant",
                SettingType.ValueType.STRING, 0L, 32L, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant Certificate", "Merchant certificate",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Merchant RSA key", "RSA private key of the Merchant",
                SettingType.ValueType.MULTISTRING, 0L, 1023L, true));

        settingTypes.add(new SettingType("XX", "Minitix", "Minitix name", "name of the Minitix community",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Minitix URL", "URL of the Minitix payment engine",
                SettingType.ValueType.STRING, 0L, 256L, true));
        settingTypes.add(new SettingType("XX", "Minitix", "Minitix Interface", "Interface to communicate with the payment engine",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Ethernet", "0"), new SettingType.EnumOption("GPRS", "1")}, true));
        settingTypes.add(new SettingType("XX", "Minitix", "NFC Antenna", "NFC Antenna to scan the card with",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Customer", "1"), new SettingType.EnumOption("Retailer", "2")}, true));

        // This is the only entry here without the trailing flag, so it goes through the shorter
        // enum overload.
        settingTypes.add(new SettingType("XX", "Minitix", "Transaction Buffering", "Enable or disable transaction buffering on network problems.",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Disabled", "0"), new SettingType.EnumOption("Enabled", "1")}));
    }

    /**
     * Returns a view, not a copy; callers cannot modify it, and it lists entries in constructor
     * order.
     */
    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
