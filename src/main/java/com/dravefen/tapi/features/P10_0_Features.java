/*
 * Lists the settings of the generic P10, which AppFeaturesFactory.loadFeatures picks for model P10
 * and aid 0 through the public no-argument constructor. The constructor builds all ten SettingType
 * entries once, grouped by their second argument into Reader, Serial and TCPIP. getSettingTypes
 * returns a read-only view of that list in insertion order.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Features supported by the generic P10
 * 
 */
public class P10_0_Features implements AppFeatures {

	private final List<SettingType> settingTypes = new ArrayList<SettingType>();

	public P10_0_Features() {
		// Reader Info
		settingTypes.add(new SettingType("XX", "Reader", "Reader Port", "Reader Port", SettingType.ValueType.NUMBER, 0L, 65535L));
		// Serial Info
		settingTypes.add(new SettingType("XX", "Serial", "Baud Rate", "Baud Rate", new SettingType.EnumOption[] {
				new SettingType.EnumOption("9600", "9600"), new SettingType.EnumOption("19200", "19200"),
				new SettingType.EnumOption("38400", "38400"), new SettingType.EnumOption("57600", "57600"), new SettingType.EnumOption("115200", "115200") }));
		// NUMBER settings pass two long values after the type: 0 and 127 here and for Stop Bits, 0
		// and 65535 for Reader Port.
		settingTypes.add(new SettingType("XX", "Serial", "Data Bits", "Data Bits", SettingType.ValueType.NUMBER, 0L, 127L));
		settingTypes.add(new SettingType("XX", "Serial", "Parity", "Parity", new SettingType.EnumOption[] {
				new SettingType.EnumOption("none", "none"), new SettingType.EnumOption("odd", "odd"), new SettingType.EnumOption("even", "even") }));
		settingTypes.add(new SettingType("XX", "Serial", "Stop Bits", "Stop Bits", SettingType.ValueType.NUMBER, 0L, 127L));
		// Unlike the other enum options, which repeat one string, Flow Ctrl pairs the strings No
		// and Yes with 0 and 1.
		settingTypes.add(new SettingType("XX", "Serial", "Flow Ctrl", "Flow Control", new SettingType.EnumOption[] {
				new SettingType.EnumOption("No", "0"), new SettingType.EnumOption("Yes", "1") }));
		// Network Info
		settingTypes.add(new SettingType("XX", "TCPIP", "IP Address", "IP Address", SettingType.ValueType.IPADDRESS));
		settingTypes.add(new SettingType("XX", "TCPIP", "Netmask", "Netmask", SettingType.ValueType.IPADDRESS));
		settingTypes.add(new SettingType("XX", "TCPIP", "Gateway", "Gateway", SettingType.ValueType.IPADDRESS));
		settingTypes.add(new SettingType("XX", "TCPIP", "DNS", "DNS", SettingType.ValueType.IPADDRESS));
	}

	@Override
	public List<SettingType> getSettingTypes() {
		return Collections.unmodifiableList(settingTypes);
	}

}
