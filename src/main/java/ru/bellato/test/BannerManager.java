/*
 * Places and loads ads for one host activity using the Google Mobile Ads SDK: a banner inserted
 * into a LinearLayout, and an interstitial that is either preloaded and shown later or shown as
 * soon as it loads. Both interstitial paths write the same field, so each call replaces the
 * previous ad. The lifecycle methods act only on the banner and do nothing until showBanner has
 * run.
 */
package ru.bellato.test;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerManager {

	private Activity activity;
	private AdView adView;
	private static final String AD_MOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY"; 
	private InterstitialAd interstitial; 
	
	
	public BannerManager(Activity activity) {
		this.activity = activity;
	}


	public void showBanner(int layoutId) {
		adView = new AdView(activity);
		adView.setAdUnitId(AD_MOB_BANNER_ID);
		adView.setAdSize(AdSize.BANNER);

		// layoutId must name a LinearLayout in the activity's current content view, so this has to
		// run after setContentView.
		LinearLayout layout = activity.findViewById(layoutId);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	public void LoadInt() {
		interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID); 
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);     
	}


	public void showInt() {
		// Does nothing when no ad was requested or it has not finished loading, so the call never
		// waits for the network.
		if(interstitial != null  && interstitial.isLoaded()) {
			interstitial.show();
		}
	}	
	
	public void showIntImmediately() {
		interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(INTERSTITIAL_UNIT_ID); 
        interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if(interstitial.isLoaded()) {
					interstitial.show();
				}
				super.onAdLoaded();
			}
        	
		});
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);                 
	}
	
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
	}

	public void onResume() {
		if (adView != null) {
			adView.resume();
		}
	}

	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
	}
}
