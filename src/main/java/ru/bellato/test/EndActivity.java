/*
 * Shows the end-of-test result. It reads the correct count, the total and the per-question ANSWERS
 * array from its starting intent, then prints the score line and a rating text. It also plays a
 * one-shot sound and requests an interstitial that appears once loaded. Its buttons close the
 * screen, open AnswersActivity with the same ANSWERS array, or share the score through a chooser
 * of text/plain apps.
 */
package ru.bellato.test;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class EndActivity extends Activity implements OnClickListener {

	private SoundManager manager;
	private MediaPlayer mp;

	private int correctAnswers;

	private int total;

	/**
	 * Replaced in onCreate by the array from the intent, so its initial length has no effect.
	 */
	private int[] answers = new int[35];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.end);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);

		Button btn = findViewById(R.id.back);
		btn.setOnClickListener(this);

		btn = findViewById(R.id.share);
		btn.setOnClickListener(this);

		Intent i = getIntent();
		Bundle extras = i.getExtras();

		correctAnswers = extras.getInt("CORRECT_ANSWERS");
		total = extras.getInt("TOTAL");
		answers = extras.getIntArray("ANSWERS");

		// The errors button is disabled and greyed only when no entry is 0; a single wrong answer
		// leaves it active, and the loop stops at the first one found.
		boolean noErrors = true;

		for (int a = 0; a < answers.length; a++) {
			if (answers[a] == 0) {
				noErrors = false;
				break;
			}
		}

		btn = findViewById(R.id.errors);
		btn.setOnClickListener(this);

		if (noErrors) {
			btn.setEnabled(false);
			btn.setTextColor(0xffcccccc);
		}

		TextView tv = findViewById(R.id.res_title);
		tv.setText("Ваш результат: " + correctAnswers + " из " + total);

		tv = findViewById(R.id.res_text);
		tv.setText(getResText(correctAnswers));
		
		// The player is kept in a field so that onDestroy can release it.
		mp = MediaPlayer.create(this, R.raw.win);
		mp.setLooping(false);
		mp.start();
		
		BannerManager bm = new BannerManager(this); 
		bm.showIntImmediately();
	}

	private String getResText(int correctAnswers) {
		Resources res = getResources();

		// Bands by correct count: above 26 gives res_0, 21–26 res_1, 14–20 res_2, 7–13 res_3, and
		// 6 or fewer res_4; for example 21 selects res_1, while 20 falls to res_2.
		if (correctAnswers > 26)
			return res.getString(R.string.res_0);
		else if (correctAnswers > 20)
			return res.getString(R.string.res_1);
		else if (correctAnswers > 13)
			return res.getString(R.string.res_2);
		else if (correctAnswers > 6)
			return res.getString(R.string.res_3);
		else
			return res.getString(R.string.res_4);
	}

	@Override
	protected void onDestroy() {
		if (manager != null) {
			manager.clear();
			manager = null;
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (manager != null)
			manager.playSound(SoundManager.PUSH);
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			case R.id.errors:
				Intent i = new Intent(this, AnswersActivity.class);
				i.putExtra("ANSWERS", answers);
				startActivity(i);
				break;

			case R.id.share:
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Мой результат: " + correctAnswers + " из " + total
						+ ". Проверь себя в тесте на интеллект и словарный запас! https://play.google.com/store/apps/details?id=" + getPackageName());

				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Поделиться"));
				break;
		}

	}
}
