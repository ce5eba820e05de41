package com.dravefen.tapi.features;

import com.dravefen.tapi.exception.TapiFeatureException;

/**
 * Creates AppFeatures based on the TAPI feature the application can provide for
 * 
 * @see AppFeatures
 * 
 */
public class AppFeaturesFactory {

	/**
	 * Finds the features class by naming convention, e.g. model "P10" and aid 1537 load
	 * com.dravefen.tapi.features.P10_1537_Features.
	 */
	public static AppFeatures loadFeatures(String terminalModel, long aid) throws TapiFeatureException {
		AppFeatures featuresProvider = null;
		String className = terminalModel + "_" + aid + "_Features";
		try {
			String fullClassName = "com.dravefen.tapi.features." + className;
			// The class must be visible to the system class loader and have a public no-argument
			// constructor, or a TapiFeatureException is thrown.
			featuresProvider = (AppFeatures) ClassLoader.getSystemClassLoader().loadClass(fullClassName).newInstance();
		} catch (ClassNotFoundException e) {
			throw new TapiFeatureException("Cannot find features provider for " + terminalModel + " and aid " + aid, e);
		} catch (InstantiationException e) {
			throw new TapiFeatureException("Cannot load features provider for " + terminalModel + " and aid " + aid, e);
		} catch (IllegalAccessException e) {
			throw new TapiFeatureException("Cannot access features provider for " + terminalModel + " and aid " + aid, e);
		}

		return featuresProvider;
	}

}
