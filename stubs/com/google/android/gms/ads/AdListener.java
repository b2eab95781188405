// Stand-in for the ad service's AdListener: there is no ad network here, see README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdLoaded exists here; the library's AdListener has further callbacks.
	 */
	public void onAdLoaded() {
	}
}
