/*
 * Builds the fixed catalogue of configurable settings for the base P65 reader app and hands it out
 * read-only through AppFeatures. The constructor fills one private list in a set order, grouped as
 * Reader, Serial, TCPIP, GPRS, Wifi, Payment and Debug. getSettingTypes wraps that same list, so
 * callers see the entries in exactly this order. Each entry takes one of three forms: a free value
 * with a ValueType and a pair of bounds, a bare IPADDRESS, or a fixed array of EnumOption
 * label/value pairs. Nothing touches the list after construction, so every call returns the same
 * contents.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P65_0_Features implements AppFeatures {
    /**
     * Filled only by the constructor and exposed only through an unmodifiable wrapper, so its
     * contents are fixed once the object is built.
     */
    private final List<SettingType> settingTypes = new ArrayList<>();

    /**
     * Appends entries one by one, and the order of these calls is the order callers receive, so
     * inserting or moving a call changes the returned list. Entries that end in true use a
     * different SettingType constructor overload from those that end without it.
     */
    public P65_0_Features() {
        // Numeric settings pass their lower and upper bounds as long literals; here they are 0 and
        // 65535, the full unsigned 16-bit range.
        settingTypes.add(new SettingType("XX", "Reader", "Reader Port", "Reader Port",
                SettingType.ValueType.NUMBER, 0L, 65535L, true));
        settingTypes.add(new SettingType("XX", "Reader", "TMS URL", "TMS URL",
                SettingType.ValueType.STRING, 0L, 127L, true));
        // Each enum option pairs a display label with the string value stored for it. The values
        // need not start at zero: Disabled is stored as "-1", Week as "0" and Hour as "2".
        settingTypes.add(new SettingType("XX",  "Reader", "TMS Period", "TMS Period", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "-1"),
                new SettingType.EnumOption("Week", "0"),
                new SettingType.EnumOption("Day", "1"),
                new SettingType.EnumOption("Hour", "2")
        }, true));
        settingTypes.add(new SettingType("XX", "Reader", "Language", "Language",
                new SettingType.EnumOption[]{
                        new SettingType.EnumOption("English", "0"),
                        new SettingType.EnumOption("Nederlands", "1"),
                        new SettingType.EnumOption("Vlaams", "2"),
                        new SettingType.EnumOption("Francais", "3")}, true));

        // The two backlight entries share the same option pair and differ only in name, so each
        // one is a separate setting.
        settingTypes.add(new SettingType("XX", "Reader",
                "Customer Backlight Always On", "Customer Backlight Always On",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No (off after 30 sec)", "0"), new SettingType.EnumOption("Yes", "1")}, true));
        settingTypes.add(new SettingType("XX", "Reader",
                "Retailer Backlight Always On", "Retailer Backlight Always On",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No (off after 30 sec)", "0"), new SettingType.EnumOption("Yes", "1")}, true));
        settingTypes.add(new SettingType("XX", "Reader",
                "Enforce Encryption", "Enforce Encryption",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No", "0"), new SettingType.EnumOption("Yes", "1")}, true));

        settingTypes.add(new SettingType("XX", "Reader", "MDB Address", "MDB Address",
                SettingType.ValueType.NUMBER, 0L, 255L, true));

        settingTypes.add(new SettingType("XX", "Reader", "RF Tuning", "RF Tuning",
                SettingType.ValueType.NUMBER, 0L, 255L, true));
        settingTypes.add(new SettingType("XX", "Reader", "RF Retries", "RF Retries",
                SettingType.ValueType.NUMBER, 0L, 128L, true));

        settingTypes.add(new SettingType("XX", "Serial", "Host Function", "Host Function",
                SettingType.ValueType.NUMBER, 0L, 127L, true));

        // Baud rate options store the same string as their label, so the stored value is the rate
        // itself, e.g. "115200", rather than an index like the 0/1 codes used elsewhere.
        settingTypes.add(new SettingType("XX", "Serial", "Baud Rate", "Baud Rate",
                new SettingType.EnumOption[]{
                        new SettingType.EnumOption("9600", "9600"),
                        new SettingType.EnumOption("19200", "19200"),
                        new SettingType.EnumOption("38400", "38400"),
                        new SettingType.EnumOption("57600", "57600"),
                        new SettingType.EnumOption("115200", "115200")
                }, true));
        settingTypes.add(new SettingType("XX", "Serial", "Data Bits", "Data Bits",
                SettingType.ValueType.NUMBER, 0L, 127L, true));
        // Parity is stored as the words none, odd or even rather than as numeric codes.
        settingTypes.add(new SettingType("XX", "Serial", "Parity", "Parity", new SettingType.EnumOption[] {
                new SettingType.EnumOption("none", "none"),
                new SettingType.EnumOption("odd", "odd"),
                new SettingType.EnumOption("even", "even")
        }, true));
        settingTypes.add(new SettingType("XX", "Serial", "Stop Bits", "Stop Bits",
                SettingType.ValueType.NUMBER, 0L, 127L, true));
        settingTypes.add(new SettingType("XX", "Serial", "Flow Ctrl", "Flow Control",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No", "0"), new SettingType.EnumOption("Yes", "1")}, true));

        // IP address entries pass only a ValueType, with no bounds and no trailing flag, and so
        // use the shortest constructor overload.
        settingTypes.add(new SettingType("XX", "TCPIP", "IP Address", "IP Address",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "Netmask", "Netmask",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "Gateway", "Gateway",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "DNS", "DNS",
                SettingType.ValueType.IPADDRESS));

        // DHCP uses the enum form without the trailing flag, as do the GPRS and Wifi enable
        // switches below.
        settingTypes.add(new SettingType("XX", "TCPIP", "DHCP", "DHCP",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No (fixed IP)", "0"), new SettingType.EnumOption("Yes", "1")}));

        settingTypes.add(new SettingType("XX", "TCPIP", "Metric", "Metric",
                SettingType.ValueType.NUMBER, 0L, 255L, true));


        settingTypes.add(new SettingType("XX", "GPRS", "Enabled", "Set GPRS Modem Enabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No", "0"), new SettingType.EnumOption("Yes", "1")}));

        // The GPRS string entries use the bounded form without the trailing flag; the bounds are
        // passed as written, e.g. 0 to 31 for APN and 0 to 4 for SIM Pin.
        settingTypes.add(new SettingType("XX", "GPRS", "APN", "APN",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "GPRS", "User", "User",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "GPRS", "Password", "Password",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "GPRS", "SIM Pin", "SIM Pin",
                SettingType.ValueType.STRING, 0L, 4L));
        settingTypes.add(new SettingType("XX", "GPRS", "MDM Metric", "MDM Metric",
                SettingType.ValueType.NUMBER, 0L, 255L, true));
        // Long.MAX_VALUE as the upper bound sets no limit below the largest long; Fixed Amount,
        // the buffering totals and Transaction wait time use the same pattern.
        settingTypes.add(new SettingType("XX", "GPRS", "Carrier Timeout", "Carrier Timeout",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));

        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Enabled", "Wifi Enabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No", "0"), new SettingType.EnumOption("Yes", "1")}));
        // The Wifi network entries prefix their names with Wifi, so they stay apart from the TCPIP
        // entries that share their descriptions (IP Address, Netmask, Gateway, DNS).
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi IP Address", "IP Address",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Netmask", "Netmask",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Gateway", "Gateway",
                SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi DNS", "DNS",
                SettingType.ValueType.IPADDRESS));

        settingTypes.add(new SettingType("XX", "Wifi", "Wifi DHCP", "DHCP",
                new SettingType.EnumOption[]{new SettingType.EnumOption("No (fixed IP)", "0"), new SettingType.EnumOption("Yes", "1")}));

        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Metric", "Wifi Metric",
                SettingType.ValueType.NUMBER, 0L, 255L, true));

        settingTypes.add(new SettingType("XX", "Wifi", "AP SSID", "AP SSID",
                SettingType.ValueType.STRING, 0L, 31L));
        settingTypes.add(new SettingType("XX", "Wifi", "WPA Key", "WPA Key",
                SettingType.ValueType.STRING, 0L, 128L));

        // Terminal Mode codes run from "0" to "6" in declaration order, so the stored value "2"
        // corresponds to MDB and "6" to PVP.
        settingTypes.add(new SettingType("XX", "Payment", "Terminal Mode", "Terminal Mode",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Transparent", "0"), new SettingType.EnumOption("Stand-Alone", "1")
                        , new SettingType.EnumOption("MDB", "2"), new SettingType.EnumOption("MEI", "3")
                        , new SettingType.EnumOption("Auto Scanning", "4"), new SettingType.EnumOption("RTP", "5")
                        , new SettingType.EnumOption("PVP", "6")}, true));
        // NFC Antenna codes start at 1, not 0: Customer is "1" and Retailer is "2". The
        // app-specific feature sets repeat the same pair.
        settingTypes.add(new SettingType("XX", "Payment", "NFC Antenna", "NFC Antenna",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Customer", "1"), new SettingType.EnumOption("Retailer", "2")}, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering enabled", "Set buffering enabled or disabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Disabled", "0"), new SettingType.EnumOption("Enabled", "1")}, true));

        settingTypes.add(new SettingType("XX", "Payment", "Fixed Amount", "Fixed Amount",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));

        settingTypes.add(new SettingType("XX", "Payment", "Active payment AID", "Active payment AID",
                SettingType.ValueType.NUMBER, 0L, 65535L, true));

        settingTypes.add(new SettingType("XX", "Payment", "Scan Led", "Scan Led",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Fixed", "0"), new SettingType.EnumOption("Blinking", "1")}, true));

        settingTypes.add(new SettingType("XX", "Payment", "Buffering maximum in buffer", "Buffering maximum in buffer",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering maximum per transaction", "Buffering maximum per transaction",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering minutes between retries", "Buffering minutes between retries",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering retry count", "Buffering retry count",
                SettingType.ValueType.NUMBER, 0L, 255L, true));

        settingTypes.add(new SettingType("XX", "Payment", "Transaction wait time", "Transaction wait time",
                SettingType.ValueType.NUMBER, 0L, Long.MAX_VALUE, true));

        settingTypes.add(new SettingType("XX", "Payment", "Payment Currency", "Payment Currency",
                SettingType.ValueType.STRING, 0L, 64L, true));
        settingTypes.add(new SettingType("XX", "Payment", "Payment Decimals", "Payment Decimals",
                SettingType.ValueType.NUMBER, 0L, 255L, true));

        // Buzzer Volume is bounded 0 to 100, unlike the 0 to 255 used for most small counters
        // here.
        settingTypes.add(new SettingType("XX", "Payment", "Buzzer Volume", "Buzzer Volume",
                SettingType.ValueType.NUMBER, 0L, 100L, true));

        // Shift Start Time is held as a bounded STRING, not a NUMBER, so no numeric range applies
        // to it in this entry.
        settingTypes.add(new SettingType("XX", "Payment", "Shift Start Time", "Shift Start Time",
                SettingType.ValueType.STRING, 0L, 32L, true));

        // The three debug switches share the description Debug Enabled and are told apart only by
        // their names.
        settingTypes.add(new SettingType("XX", "Debug", "Debug Enabled", "Debug Enabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Disabled", "0"), new SettingType.EnumOption("Enabled", "1")}, true));
        settingTypes.add(new SettingType("XX", "Debug", "Serial Debug Enabled", "Debug Enabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Disabled", "0"), new SettingType.EnumOption("Enabled", "1")}, true));
        settingTypes.add(new SettingType("XX", "Debug", "UDP Debug Enabled", "Debug Enabled",
                new SettingType.EnumOption[]{new SettingType.EnumOption("Disabled", "0"), new SettingType.EnumOption("Enabled", "1")}, true));
        settingTypes.add(new SettingType("XX", "Debug", "UDP Debug URL", "UDP Debug URL",
                SettingType.ValueType.STRING, 0L, 127L, true));
    }

    /**
     * Returns a read-only view over the internal list rather than a copy. Callers cannot add,
     * remove or replace entries, and attempts throw UnsupportedOperationException. Every call
     * wraps the same list, so all callers see the same entries in constructor order.
     */
    @Override
    public List<SettingType> getSettingTypes() {
        return Collections.unmodifiableList(settingTypes);
    }
}
