// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

	/**
	 * Empty here, unlike the SDK, which sets itself up for later ad requests.
	 */
	public static void initialize(Context context) {
	}
}
