/*
 * Runs the quiz. Questions come one at a time from QuestionManager, and each is shown with four
 * variant buttons. Every press records right or wrong in answers at the question's index and adds
 * to the correct count. When no question is left, the score, the total and the answers array go to
 * EndActivity and this screen finishes. A banner shows from the start, an interstitial is
 * preloaded and offered after a set question, and the back key asks for confirmation before
 * leaving.
 */
package ru.bellato.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class GameActivity extends Activity implements OnClickListener,
		OnKeyListener {

	private SoundManager manager;
	private QuestionManager questionManager;
	private BannerManager bannerManager;
	private Question question;
	private int correctAnswers;
	/**
	 * Holds 1 for a right answer and 0 for a wrong one at each question index; entries never
	 * written stay 0.
	 */
	private int[] answers = new int[35];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.game);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		manager = new SoundManager(this);

		questionManager = new QuestionManager();
		question = questionManager.getNextQuestion();

		loadQuestion();

		bannerManager = new BannerManager(this);
		bannerManager.showBanner(R.id.adContainer1);
		bannerManager.LoadInt();		
	}

	@Override
	protected void onDestroy() {
		if (manager != null) {
			manager.clear();
			manager = null;
		}
		if (questionManager != null) {
			questionManager.clear();
			questionManager = null;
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
		case R.id.version_1:
			step(0);
			break;

		case R.id.version_2:
			step(1);
			break;

		case R.id.version_3:
			step(2);
			break;

		case R.id.version_4:
			step(3);
			break;
		}
	}

	private void loadQuestion() {
		TextView tv = findViewById(R.id.q_counter);
		tv.setText(questionManager.getTitle());

		tv = findViewById(R.id.q_text);
		tv.setText(question.getText());

		String[] variants = question.getVariants();

		Button btn;

		Resources res = getResources();
		String package_name = getPackageName();

		// Button ids are looked up by the names version_1 to version_4, and button a shows
		// variants[a - 1], so every question needs at least four variants; onClick maps these
		// buttons to answer numbers 0 to 3.
		for (int a = 1; a <= 4; a++) {
			btn = findViewById(res.getIdentifier("version_" + a, "id",
					package_name));
			btn.setOnClickListener(this);
			btn.setText(variants[a - 1]);
		}
	}

	private void step(int number) {
		// Guards against presses after the last question has been answered or after onDestroy
		// cleared the manager.
		if (question == null || questionManager == null)
			return;

		// The index is read while question still holds the question just answered, before it is
		// replaced below.
		int index = questionManager.getQuestionIndex(question);

		if (question.isRight(number)) {
			correctAnswers++;
			answers[index] = 1;
		} else {
			answers[index] = 0;
		}

		question = questionManager.getNextQuestion();

		if (question == null) {
			Intent i = new Intent(this, EndActivity.class);
			i.putExtra("CORRECT_ANSWERS", correctAnswers);
			i.putExtra("TOTAL", questionManager.getTotal());
			i.putExtra("ANSWERS", answers);
			startActivity(i);
			
			finish();
		} else {
			loadQuestion();
			// The interstitial preloaded in onCreate is offered once, after the answer at index 10
			// is recorded; showInt skips it if loading has not finished.
			if(index == 10) {
				bannerManager.showInt();
			}
		}
	}

	private void showExitConfirm() {
		Resources res = getResources();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String message = res.getString(R.string.exit_confirm);
		String yes = res.getString(R.string.yes);
		String no = res.getString(R.string.no);
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton(no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;

		// The back key shows the confirm dialog, and the super call is skipped, so only the
		// dialog's yes button finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitConfirm();
			ret = false;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}
}
