// Stand-in for the ad service's AdRequest: there is no ad network here, see README.md.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * This Builder takes no options, unlike the library's.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
