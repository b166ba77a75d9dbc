// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

/**
 * Holds only a message here; the SDK's AdError also carries an error code.
 */
public class AdError {

	private final String errorMessage;

	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
