/*
 * Lists, for review, every question the player got wrong. The ANSWERS extra marks each question
 * position 1 for right or 0 for wrong, and each 0 adds a bold line with that question's text
 * followed by its right variant. The back button plays a click and closes the screen. Banner
 * pause, resume and destroy follow the activity lifecycle.
 */
package ru.bellato.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AnswersActivity extends Activity implements OnClickListener {
	private SoundManager manager;
	private BannerManager bannerManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title must be removed before setContentView, because window features cannot be
		// requested once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.answers);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);

		Intent i = getIntent();
		int[] answers = i.getExtras().getIntArray("ANSWERS");

		QuestionManager qm = new QuestionManager();

		LinearLayout textParent = findViewById(R.id.text_parent);

		for (int a = 0; a < answers.length; a++) {
			// Only zero entries count as errors; for example ANSWERS {1,0,1} adds one line, for
			// the question at position 1.
			if (answers[a] == 0) {
				Question q = qm.getQuestion(a);

				TextView tv = new TextView(this);
				tv.setText(q.getAnswer());
				tv.setTextColor(Color.parseColor("#eae2de"));
				tv.setTypeface(null, Typeface.BOLD);

				textParent.addView(tv);
			}
		}
		
		qm.clear();
		
		Button btn = findViewById(R.id.back);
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
		bannerManager.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		bannerManager.onResume();
		super.onResume();
	}	

	@Override
	public void onClick(View v) {
		if (manager != null)
			manager.playSound(SoundManager.PUSH);
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

		}

	}

}
