/*
 * Selected by the factory for P10 and aid 1793; its constructor adds no settings, so
 * getSettingTypes returns an empty read-only list.
 */
package com.dravefen.tapi.features;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class P10_1793_Features implements AppFeatures {

	private final List<SettingType> settingTypes = new ArrayList<SettingType>();

	public P10_1793_Features() {
	}

	@Override
	public List<SettingType> getSettingTypes() {
		return Collections.unmodifiableList(settingTypes);
	}

}
