package com.dravefen.tapi.features;

import java.util.List;

/**
 * Encapsulates the features required by an application relating to the TAPI feature
 * 
 */
public interface AppFeatures {
	/**
	 * Setting types the application exposes; may be empty when the combination defines none.
	 */
	public List<SettingType> getSettingTypes();
}
