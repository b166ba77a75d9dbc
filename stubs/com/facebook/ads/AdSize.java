// Stand-in for the Audience Network ad SDK: it loads nothing, shows nothing and makes no network call.
package com.facebook.ads;

public class AdSize {

	/**
	 * Only the 50 dp banner exists here; the SDK's AdSize offers other sizes too.
	 */
	public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

	/** In dp. */
	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
