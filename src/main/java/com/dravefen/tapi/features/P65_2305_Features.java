/*
 * Supplies the settings for an app that chooses between payment back-ends, grouped as App
 * Selection, Cashless and MijnID. The constructor appends every entry once in a fixed order.
 * getSettingTypes returns an unmodifiable view of that single list, so the order here is the order
 * callers see. Each RSA key is a MULTISTRING entry with a separate password STRING entry beside
 * it.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Features of P65 Cashless and MijnID app.
 */
public class P65_2305_Features implements AppFeatures {
    private final List<SettingType> settingTypes = new ArrayList<>();

    public P65_2305_Features() {
        // Payment Back-End offers three codes, "0" to "2", while Screen saver offers only the
        // first two, so ETSN has no matching screen saver option.
        settingTypes.add(new SettingType("XX", "App Selection", "Payment Back-End", "Payment Back End selection",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Cashless Betalen", "0"),
                        new SettingType.EnumOption("MijnID", "1"),
                        new SettingType.EnumOption("ETSN", "2")
                }, true));
        settingTypes.add(new SettingType("XX", "App Selection", "Screen saver", "Screen saver selection",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Cashless Betalen", "0"),
                        new SettingType.EnumOption("MijnID", "1")
                }, true));

        // POS reference is a STRING, but its upper bound is Integer.MAX_VALUE widened to long,
        // rather than a small fixed limit like the other strings here.
        settingTypes.add(new SettingType("XX", "Cashless", "POS reference", "POS reference",
                SettingType.ValueType.STRING, 0L, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Cashless", "Certificate ID", "Certificate ID",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "Cashless", "RSA key", "RSA key",
                SettingType.ValueType.MULTISTRING, 0L, 1023L, true));
        settingTypes.add(new SettingType("XX", "Cashless", "RSA key pwd", "RSA key pwd",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "Cashless", "Cashless URL", "Cashless URL",
                SettingType.ValueType.STRING, 0L, 256L, true));


        // The MijnID group reuses several Minitix names (Party ID, Community Cert ID, Merchant ID)
        // under a different group. It adds a pwd entry next to each RSA key.
        settingTypes.add(new SettingType("XX", "MijnID", "Party ID", "Party ID",
                SettingType.ValueType.NUMBER, 0L, Integer.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community Cert ID", "Community Cert ID",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community RSA key", "RSA private key of the Community",
                SettingType.ValueType.MULTISTRING, 0L, 1023L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Community RSA pwd", "RSA key pwd",
                SettingType.ValueType.STRING, 0L, 64L, true));

        settingTypes.add(new SettingType("XX", "MijnID", "Merchant ID", "Merchant ID",
                SettingType.ValueType.NUMBER, 0L, Integer.MAX_VALUE, true));
        // Merchant name allows bounds of 0 to 128 here, against 0 to 32 for the Minitix entry of
        // the same name.
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant name", "Name of the Merchant",
                SettingType.ValueType.STRING, 0L, 128L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant site", "Site of the Merchant",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant Certificate", "Merchant certificate",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant RSA key", "RSA private key of the Merchant",
                SettingType.ValueType.MULTISTRING, 0L, 1023L, true));
        settingTypes.add(new SettingType("XX", "MijnID", "Merchant RSA pwd", "RSA key pwd",
                SettingType.ValueType.STRING, 0L, 64L, true));

        settingTypes.add(new SettingType("XX", "MijnID", "MijnID URL", "MijnID back-end URL",
                SettingType.ValueType.STRING, 0L, 256L, true));

        settingTypes.add(new SettingType("XX", "MijnID", "Accept self-signed certificates", "Accept self-signed certificates",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Yes", "1"),
                        new SettingType.EnumOption("No", "0")
                }, true));
    }

    /**
     * Wraps the same list on every call, so callers cannot change the catalogue, and all of them
     * see it in constructor order.
     */
    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
