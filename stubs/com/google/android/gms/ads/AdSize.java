// Stand-in for the ad service's AdSize: there is no ad network here, see README.md.
package com.google.android.gms.ads;

public final class AdSize {
	/** 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
