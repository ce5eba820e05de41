/*
 * Checked exception that AppFeaturesFactory.loadFeatures throws when a features class cannot be
 * found, instantiated or accessed.
 */
package com.dravefen.tapi.exception;

public class TapiFeatureException extends Exception {

	public TapiFeatureException() {
		super();
	}

	public TapiFeatureException(String message, Throwable cause) {
		super(message, cause);
	}

	public TapiFeatureException(String message) {
		super(message);
	}

	public TapiFeatureException(Throwable cause) {
		super(cause);
	}

}
