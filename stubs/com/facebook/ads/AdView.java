// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** The banner: an empty view of the banner's size that never loads an ad. */
public class AdView extends View implements Ad {

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		// Keeps the banner's height, as a loaded banner would, so that it leaves the rest of the screen alone.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
	}

	/**
	 * Does nothing, and withAdListener drops its listener, so no callback ever runs; the SDK's
	 * loadAd requests an ad and reports back.
	 */
	public void loadAd() {
	}

	public void loadAd(AdViewLoadConfig config) {
	}

	public AdViewLoadConfigBuilder buildLoadAdConfig() {
		return new AdViewLoadConfigBuilder();
	}

	public static class AdViewLoadConfig {
	}

	public static class AdViewLoadConfigBuilder {

		public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
			return this;
		}

		public AdViewLoadConfig build() {
			return new AdViewLoadConfig();
		}
	}
}
