/*
 * Main menu that starts GameActivity, opens a Play Store search, or handles exit. Exiting, by
 * button or back key, reads the VOTE_OFF flag from default shared preferences. Once the flag is
 * set the process ends at once; otherwise a rating dialog offers to open this app's store page.
 * Choosing to rate sets the flag so later exits skip the dialog, while cancelling ends the process
 * without setting it. A banner follows the activity lifecycle.
 */
package ru.bellato.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class MenuActivity extends Activity implements OnClickListener,
		OnKeyListener {
	private SoundManager manager;
	private BannerManager bannerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);

		Button btn = findViewById(R.id.start);
		btn.setOnClickListener(this);

		btn = findViewById(R.id.more);
		btn.setOnClickListener(this);

		btn = findViewById(R.id.exit);
		btn.setOnClickListener(this);

		bannerManager = new BannerManager(this);
		bannerManager.showBanner(R.id.adContainer1);
	}

	@Override
	protected void onDestroy() {
		if (manager != null) {
			manager.clear();
			manager = null;
		}
		if (bannerManager != null) {
			bannerManager.onDestroy();
			bannerManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Ваше приложение поставлено на паузу
		bannerManager.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// приложение восстановлено после паузы
		bannerManager.onResume();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		if (manager != null)
			manager.playSound(SoundManager.PUSH);
		switch (v.getId()) {
		case R.id.start:
			Intent i = new Intent(this, GameActivity.class);
			startActivity(i);
			break;

		case R.id.more:
			// The market: scheme needs an installed app that handles it; without one,
			// startActivity throws ActivityNotFoundException and a short toast is shown instead.
			try {
				Uri uri = Uri.parse("market://search?q=pub:Sample Studio");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			} catch (ActivityNotFoundException anfe) {
				Context context = getApplicationContext();
				CharSequence text = "Play Store required";
				int duration = Toast.LENGTH_SHORT;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			}
			break;

		case R.id.exit:
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// The flag defaults to false, so the dialog appears on every exit until the player
			// picks the rate button.
			boolean voteOff = prefs.getBoolean("VOTE_OFF", false);
			if (voteOff) {
				System.exit(0);				
			}
			else {
				VoteOnExit();
			}
			break;
		}
	}

	private void VoteOnExit() {
		final Dialog dialog = new Dialog(this);

		dialog.setContentView(R.layout.vote);
		dialog.setTitle(getResources().getText(R.string.voteTitle));
		// Cancelable, so dismissing the dialog with back just returns to the menu, without exiting
		// or setting the flag.
		dialog.setCancelable(true);

		Button buttonOk = dialog.findViewById(R.id.voteOk);
		buttonOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Context context = getApplicationContext();
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = prefs.edit();
				// commit writes synchronously, so the flag is stored before the store page opens
				// and the activity finishes.
				editor.putBoolean("VOTE_OFF", true);
				editor.commit();

				try {
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(it);
				} catch (ActivityNotFoundException anfe) {
					CharSequence text = "Play Store required";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				}

				// Runs whether or not the store page opened, and closes the menu instead of ending
				// the process.
				finish();
			}
		});
		
        Button buttonCancel = dialog.findViewById(R.id.voteCancel);
        buttonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process immediately, without finishing activities or saving the
                // flag.
                System.exit(0);
            }
        });		

		dialog.show();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			boolean voteOff = prefs.getBoolean("VOTE_OFF", false);
			if (voteOff) {
				System.exit(0);				
			}
			else {
				VoteOnExit();
			}
			// Returning true consumes the back key, so the default handling does not also close
			// the menu.
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
}
