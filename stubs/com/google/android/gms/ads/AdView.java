// Stand-in for the ad service's banner view: there is no ad network here, see README.md.
// It shows nothing but takes the banner's room; each call is only logged under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
	}

	/**
	 * Only logs; the library's AdView requests an ad.
	 */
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
