// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

public class AdSettings {

	/**
	 * Empty here, unlike the SDK, which registers the device for test ads.
	 */
	public static void addTestDevice(String deviceHashKey) {
	}
}
