/*
 * Builds, once per instance, a fixed catalogue of SettingType descriptors for reader, serial,
 * TCP/IP, GPRS, Wifi, payment and debug settings, and gives callers a read-only view of it through
 * getSettingTypes. All the work happens in the constructor, which appends entries in a set order.
 * After that the list is never changed, so every call to getSettingTypes sees the same entries in
 * the same order. Each descriptor takes one of three forms: a free value with a ValueType and a
 * minimum and maximum, an IPADDRESS value with no bounds, or a choice from an EnumOption array.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AppFeatures by supplying this catalogue. The other P45_* classes in this package
 * follow the same shape with different entries, so a new variant only needs a new constructor
 * body.
 */
public class P45_0_Features implements AppFeatures {

    /**
     * Filled only in the constructor and never handed out directly, so callers cannot add or
     * remove entries. The final modifier fixes the reference, not the contents.
     */
    private final List<SettingType> settingTypes;

    public P45_0_Features() {
        settingTypes = new ArrayList<>();
        // Every entry starts with "XX" and a section label. Consecutive add calls that share a
        // label form one group, here "Reader". The bounds 0 to 65535 cover every unsigned 16-bit
        // value.
        settingTypes.add(new SettingType("XX", "Reader", "Reader Port", "Reader Port", SettingType.ValueType.NUMBER, 0, 65535, true));
        settingTypes.add(new SettingType("XX", "Reader", "TMS URL", "TMS URL", SettingType.ValueType.STRING, 0, 127, true));
        // Each option pairs a display label with a string code. Codes need not start at 0: here
        // "Disabled" takes "-1", so Week, Day and Hour run from "0" to "2".
        settingTypes.add(new SettingType("XX", "Reader", "TMS Period", "TMS Period", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "-1"),
                new SettingType.EnumOption("Week", "0"),
                new SettingType.EnumOption("Day", "1"),
                new SettingType.EnumOption("Hour", "2")
        }, true));
        // The codes are explicit strings and are not taken from array position. Reordering the
        // options therefore leaves each language's code unchanged, while editing a code string
        // changes what that language maps to.
        settingTypes.add(new SettingType("XX", "Reader", "Language", "Language", new SettingType.EnumOption[]{
                new SettingType.EnumOption("English", "0"),
                new SettingType.EnumOption("Nederlands", "1"),
                new SettingType.EnumOption("Vlaams", "2"),
                new SettingType.EnumOption("Francais", "3")
        }, true));
        // The 30-second behaviour appears only in the label text. The option itself carries just
        // the codes "0" and "1".
        settingTypes.add(new SettingType("XX", "Reader", "Customer Backlight Always On", "Customer Backlight Always On", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No (off after 30 sec)", "0"),
                new SettingType.EnumOption("Yes", "1")
        }, true));
        settingTypes.add(new SettingType("XX", "Reader", "Retailer Backlight Always On", "Retailer Backlight Always On", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No (off after 30 sec)", "0"),
                new SettingType.EnumOption("Yes", "1")
        }, true));
        settingTypes.add(new SettingType("XX", "Reader", "Enforce Encryption", "Enforce Encryption", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No", "0"),
                new SettingType.EnumOption("Yes", "1")
        }, true));
        // The range 0 to 255 fits one unsigned byte. RF Retries below stops at 128 instead.
        settingTypes.add(new SettingType("XX", "Reader", "RF Tuning", "RF Tuning", SettingType.ValueType.NUMBER, 0, 255, true));
        settingTypes.add(new SettingType("XX", "Reader", "RF Retries", "RF Retries", SettingType.ValueType.NUMBER, 0, 128, true));

        // Host Function, Data Bits and Stop Bits each take a plain NUMBER bounded 0 to 127, not a
        // list of allowed values.
        settingTypes.add(new SettingType("XX", "Serial", "Host Function", "Host Function", SettingType.ValueType.NUMBER, 0, 127, true));
        // Each baud rate is both the label and the code, so the stored value is the rate itself,
        // for example "115200", and not an index.
        settingTypes.add(new SettingType("XX", "Serial", "Baud Rate", "Baud Rate", new SettingType.EnumOption[]{
                new SettingType.EnumOption("9600", "9600"),
                new SettingType.EnumOption("19200", "19200"),
                new SettingType.EnumOption("38400", "38400"),
                new SettingType.EnumOption("57600", "57600"),
                new SettingType.EnumOption("115200", "115200")
        }, true));
        settingTypes.add(new SettingType("XX", "Serial", "Data Bits", "Data Bits", SettingType.ValueType.NUMBER, 0, 127, true));
        // The parity codes are the words themselves. The array ends with a trailing comma, which
        // Java accepts without adding an element, so there are exactly three options.
        settingTypes.add(new SettingType("XX", "Serial", "Parity", "Parity", new SettingType.EnumOption[]{
                new SettingType.EnumOption("none", "none"),
                new SettingType.EnumOption("odd", "odd"),
                new SettingType.EnumOption("even", "even"),
        }, true));
        settingTypes.add(new SettingType("XX", "Serial", "Stop Bits", "Stop Bits", SettingType.ValueType.NUMBER, 0, 127, true));
        // The third argument "Flow Ctrl" and the fourth argument "Flow Control" differ here. This
        // shows the two strings are separate fields and either can change on its own.
        settingTypes.add(new SettingType("XX", "Serial", "Flow Ctrl", "Flow Control", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No", "0"),
                new SettingType.EnumOption("Yes", "1")
        }, true));

        // IPADDRESS entries use the shortest overload, with no numeric bounds and no trailing
        // flag.
        settingTypes.add(new SettingType("XX", "TCPIP", "IP Address", "IP Address", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "Netmask", "Netmask", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "Gateway", "Gateway", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "TCPIP", "DNS", "DNS", SettingType.ValueType.IPADDRESS));
        // DHCP uses the EnumOption overload without the trailing true, unlike the choice entries
        // of the Reader and Serial groups.
        settingTypes.add(new SettingType("XX", "TCPIP", "DHCP", "DHCP", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No (fixed IP)", "0"),
                new SettingType.EnumOption("Yes", "1")
        }));
        settingTypes.add(new SettingType("XX", "TCPIP", "Metric", "Metric", SettingType.ValueType.NUMBER, 0, 255, true));

        // Within the GPRS group, only the NUMBER entries pass the trailing true flag. The choice
        // and STRING entries leave it out.
        settingTypes.add(new SettingType("XX", "GPRS", "Enabled", "Set GPRS Modem Enabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No", "0"),
                new SettingType.EnumOption("Yes", "1")
        }));
        settingTypes.add(new SettingType("XX", "GPRS", "APN", "APN", SettingType.ValueType.STRING, 0, 31));
        settingTypes.add(new SettingType("XX", "GPRS", "User", "User", SettingType.ValueType.STRING, 0, 31));
        settingTypes.add(new SettingType("XX", "GPRS", "Password", "Password", SettingType.ValueType.STRING, 0, 31));
        // SIM Pin is held as a STRING bounded 0 to 4, not as a NUMBER.
        settingTypes.add(new SettingType("XX", "GPRS", "SIM Pin", "SIM Pin", SettingType.ValueType.STRING, 0, 4));
        settingTypes.add(new SettingType("XX", "GPRS", "MDM Metric", "MDM Metric", SettingType.ValueType.NUMBER, 0, 255, true));
        // With Long.MAX_VALUE as the maximum, the upper bound is the largest long, so 0 is the
        // only limit that narrows the range.
        settingTypes.add(new SettingType("XX", "GPRS", "Carrier Timeout", "Carrier Timeout", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));

        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Enabled", "Wifi Enabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No", "0"),
                new SettingType.EnumOption("Yes", "1")
        }));
        // The Wifi entries put a "Wifi" prefix on the third argument while the fourth repeats the
        // TCPIP labels. As a result, no two entries in this list share a third argument.
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi IP Address", "IP Address", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Netmask", "Netmask", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Gateway", "Gateway", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi DNS", "DNS", SettingType.ValueType.IPADDRESS));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi DHCP", "DHCP", new SettingType.EnumOption[]{
                new SettingType.EnumOption("No (fixed IP)", "0"),
                new SettingType.EnumOption("Yes", "1")
        }));
        settingTypes.add(new SettingType("XX", "Wifi", "Wifi Metric", "Wifi Metric", SettingType.ValueType.NUMBER, 0, 255, true));
        // The AP SSID text is bounded 0 to 31, and the WPA Key below it 0 to 128.
        settingTypes.add(new SettingType("XX", "Wifi", "AP SSID", "AP SSID", SettingType.ValueType.STRING, 0, 31));
        settingTypes.add(new SettingType("XX", "Wifi", "WPA Key", "WPA Key", SettingType.ValueType.STRING, 0, 128));

        // Terminal Mode codes run from "0" to "6" in list order, and exactly one mode is chosen
        // from the array.
        settingTypes.add(new SettingType("XX", "Payment", "Terminal Mode", "Terminal Mode", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Transparent", "0"),
                new SettingType.EnumOption("Stand-Alone", "1"),
                new SettingType.EnumOption("MDB", "2"),
                new SettingType.EnumOption("MEI", "3"),
                new SettingType.EnumOption("Auto Scanning", "4"),
                new SettingType.EnumOption("RTP", "5"),
                new SettingType.EnumOption("PVP", "6")
        }, true));
        // These codes start at "1": Customer is "1" and Retailer is "2", with no "0" option. The
        // same pair appears in every other P45 class here.
        settingTypes.add(new SettingType("XX", "Payment", "NFC Antenna", "NFC Antenna", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Customer", "1"),
                new SettingType.EnumOption("Retailer", "2")
        }, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering enabled", "Set buffering enabled or disabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "0"),
                new SettingType.EnumOption("Enabled", "1")
        }, true));
        settingTypes.add(new SettingType("XX", "Payment", "Fixed Amount", "Fixed Amount", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));
        // Active payment AID uses the same 0 to 65535 range as Reader Port.
        settingTypes.add(new SettingType("XX", "Payment", "Active payment AID", "Active payment AID", SettingType.ValueType.NUMBER, 0, 65535, true));
        settingTypes.add(new SettingType("XX", "Payment", "Scan Led", "Scan Led", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Fixed", "0"),
                new SettingType.EnumOption("Blinking", "1")
        }, true));
        // The buffering limits and the wait time use Long.MAX_VALUE as their upper bound. The
        // retry count is held to 0 to 255.
        settingTypes.add(new SettingType("XX", "Payment", "Buffering maximum in buffer", "Buffering maximum in buffer", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering maximum per transaction", "Buffering maximum per transaction", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering minutes between retries", "Buffering minutes between retries", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));
        settingTypes.add(new SettingType("XX", "Payment", "Buffering retry count", "Buffering retry count", SettingType.ValueType.NUMBER, 0, 255, true));
        settingTypes.add(new SettingType("XX", "Payment", "Transaction wait time", "Transaction wait time", SettingType.ValueType.NUMBER, 0, Long.MAX_VALUE, true));
        // Each currency is a STRING bounded 0 to 64, paired with a decimals NUMBER of 0 to 255.
        // Cash Input repeats that pair and adds its own title and multiplier.
        settingTypes.add(new SettingType("XX", "Payment", "Payment Currency", "Payment Currency", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "Payment", "Payment Decimals", "Payment Decimals", SettingType.ValueType.NUMBER, 0, 255, true));
        // Buzzer Volume is the only NUMBER here with an upper bound of 100.
        settingTypes.add(new SettingType("XX", "Payment", "Buzzer Volume", "Buzzer Volume", SettingType.ValueType.NUMBER, 0, 100, true));
        // Shift Start Time is kept as a STRING of up to 32, not as a number.
        settingTypes.add(new SettingType("XX", "Payment", "Shift Start Time", "Shift Start Time", SettingType.ValueType.STRING,  0, 32, true));
        settingTypes.add(new SettingType("XX", "Payment", "Cash Input Currency", "Cash Input Currency", SettingType.ValueType.STRING, 0, 64, true));
        settingTypes.add(new SettingType("XX", "Payment", "Cash Input Decimals", "Cash Input Decimals", SettingType.ValueType.NUMBER, 0, 255, true));
        settingTypes.add(new SettingType("XX", "Payment", "Cash Input Title", "Cash Input Title", SettingType.ValueType.STRING, 0, 128, true));
        settingTypes.add(new SettingType("XX", "Payment", "Cash Input Multiplier", "Cash Input Multiplier", SettingType.ValueType.NUMBER, 0, 255, true));

        // The three debug switches share the fourth string "Debug Enabled" and are told apart only
        // by their third argument.
        settingTypes.add(new SettingType("XX", "Debug", "Debug Enabled", "Debug Enabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "0"),
                new SettingType.EnumOption("Enabled", "1")
        }, true));
        settingTypes.add(new SettingType("XX", "Debug", "Serial Debug Enabled", "Debug Enabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "0"),
                new SettingType.EnumOption("Enabled", "1")
        }, true));
        settingTypes.add(new SettingType("XX", "Debug", "UDP Debug Enabled", "Debug Enabled", new SettingType.EnumOption[]{
                new SettingType.EnumOption("Disabled", "0"),
                new SettingType.EnumOption("Enabled", "1")
        }, true));
        // This is the last entry, so the catalogue is complete once the constructor returns.
        settingTypes.add(new SettingType("XX", "Debug", "UDP Debug URL", "UDP Debug URL", SettingType.ValueType.STRING, 0, 127, true));

    }

    @Override
    public List<SettingType> getSettingTypes() {
        // Wraps the list in a read-only view on each call. Calling add, set or remove on the
        // result throws UnsupportedOperationException. Because the backing list never changes
        // after construction, every view shows the same entries.
        return Collections.unmodifiableList(settingTypes);
    }
}
