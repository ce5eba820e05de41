/*
 * Builds a fixed catalogue in three sections: an "App Selection" pair of choices, then "Cashless"
 * settings, then "MijnID" settings, and returns it read-only. The constructor runs once per
 * instance, and later calls only wrap that same list. Each back-end section holds its own
 * certificate ID, RSA key and key password entries, so each carries a separate set of credentials.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P45_2305_Features implements AppFeatures {

    private final List<SettingType> settingTypes;

    public P45_2305_Features() {
        settingTypes = new ArrayList<>();
        // Payment Back-End offers three codes, "0" to "2". Screen saver below stops at "1" and has
        // no ETSN option.
        settingTypes.add(new SettingType("XX", "App Selection", "Payment Back-End", "Payment Back End selection", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Cashless Betalen", "0"),
                new SettingType.EnumOption("MijnID", "1"),
                new SettingType.EnumOption("ETSN", "2")
        }, true));
        settingTypes.add(new SettingType("XX", "App Selection", "Screen saver", "Screen saver selection", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Cashless Betalen", "0"),
                new SettingType.EnumOption("MijnID", "1")
        }, true));

        settingTypes.add(new SettingType("XX", "Cashless", "POS reference", "POS reference", SettingType.ValueType.STRING, 0, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Cashless", "Certificate ID", "Certificate ID", SettingType.ValueType.STRING, 0, 64, true));
        // The RSA key is a MULTISTRING bounded 0 to 1023. A STRING password entry bounded 0 to 64
        // follows it, and the same key-then-password pattern repeats in the MijnID section.
        settingTypes.add(new SettingType("XX", "Cashless", "RSA key", "RSA key", SettingType.ValueType.MULTISTRING, 0, 1023, true));
        settingTypes.add(new SettingType("XX", "Cashless", "RSA key pwd", "RSA key pwd", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "Cashless", "Cashless URL", "Cashless URL", SettingType.ValueType.STRING, 0, 256, true));

        // The MijnID section follows the Minitix layout of P45_1793 and adds password entries and
        // a "Merchant site". Third arguments such as "Party ID" are reused across classes but stay
        // unique within this list.
        settingTypes.add(new SettingType("XX", "MijnID", "Party ID", "Party ID", SettingType.ValueType.NUMBER, 0, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community Cert ID", "Community Cert ID", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community RSA key", "RSA private key of the Community", SettingType.ValueType.MULTISTRING, 0, 1023, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community RSA pwd", "RSA key pwd", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant ID", "Merchant ID", SettingType.ValueType.NUMBER, 0, Integer.MAX_VALUE, true));
        // Merchant name allows up to 128 here, compared with 32 in P45_1793.
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant name", "Name of the Merchant", SettingType.ValueType.STRING, 0, 128, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant site", "Site of the Merchant", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant Certificate", "Merchant certificate", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant RSA key", "RSA private key of the Merchant", SettingType.ValueType.MULTISTRING, 0, 1023, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant RSA pwd", "RSA key pwd", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "MijnID", "MijnID URL", "MijnID back-end URL", SettingType.ValueType.STRING, 0, 256, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Accept self-signed certificates", "Accept self-signed certificates", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Yes", "1"),
                new SettingType.EnumOption("No", "0")
        }, true));

    }

    @Override
    public List<SettingType> getSettingTypes() {
        // Returns a read-only view of the same list on every call.
        return Collections.unmodifiableList(settingTypes);
    }
}
