// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads, so it reports none loaded and is never shown. */
public class InterstitialAd implements Ad {

	public InterstitialAd(Context context, String placementId) {
	}

	public void loadAd() {
	}

	public void loadAd(InterstitialLoadAdConfig config) {
	}

	public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
		return new InterstitialLoadAdConfigBuilder();
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public static class InterstitialLoadAdConfig {
	}

	public static class InterstitialLoadAdConfigBuilder {

		/**
		 * Drops the listener, so no callback ever runs; the SDK keeps it and reports load, display
		 * and dismissal.
		 */
		public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener adListener) {
			return this;
		}

		public InterstitialLoadAdConfig build() {
			return new InterstitialLoadAdConfig();
		}
	}
}
