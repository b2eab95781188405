// Stand-in for the ad service's banner view: there is no ad network here, see README.md.
// It shows nothing; each call is only logged under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId);
	}

	public void pause() {
		Log.i(TAG, "pause " + adUnitId);
	}

	public void resume() {
		Log.i(TAG, "resume " + adUnitId);
	}

	public void destroy() {
		Log.i(TAG, "destroy " + adUnitId);
	}
}
