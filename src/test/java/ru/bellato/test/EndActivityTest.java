/*
 * Starts the result screen with CORRECT_ANSWERS, a TOTAL of 35 and a matching ANSWERS array, then
 * checks the score title, the rating text for each score band and the win sound. It also checks
 * the interstitial, the errors button, sharing and Back. Playback is seen through the media player
 * shadow, and the interstitial through its log tag.
 */
package ru.bellato.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {
	private ShadowMediaPlayer player;

	@Before
	public void giveHostMediaInfo() {
		// Gives every media source a 400 ms duration with no preparation delay, so the player can
		// be prepared and started; the listener keeps the shadow of the latest player created.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
	}

	/**
	 * Builds 35 entries whose first `wrong` entries are 0 and the rest 1. For example, answers(2)
	 * gives 0, 0 and then 33 ones, so end(33) pairs its score with exactly two wrong answers.
	 */
	private static int[] answers(int wrong) {
		int[] answers = new int[35];
		Arrays.fill(answers, wrong, answers.length, 1);
		return answers;
	}

	private static EndActivity end(int correct) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), EndActivity.class);
		i.putExtra("CORRECT_ANSWERS", correct);
		i.putExtra("TOTAL", 35);
		i.putExtra("ANSWERS", answers(35 - correct));
		return Robolectric.buildActivity(EndActivity.class, i).setup().get();
	}

	private static String text(EndActivity end, int id) {
		return ((TextView) end.findViewById(id)).getText().toString();
	}

	@Test
	public void showsScorePlaysWinAndShowsInterstitial() {
		EndActivity end = end(20);
		assertEquals("Ваш результат: 20 из 35", text(end, R.id.res_title));
		assertEquals(end.getString(R.string.res_2), text(end, R.id.res_text));
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// Exactly one show() must be logged under "InterstitialAd" once setup has returned.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void ratingTextFollowsScoreBands() {
		// Each pair is a score and the rating it must get. The scores sit on both sides of each
		// edge, so the edges fall between 26 and 27, 20 and 21, 13 and 14, and 6 and 7.
		int[][] bands = {{27, R.string.res_0}, {26, R.string.res_1}, {21, R.string.res_1},
				{20, R.string.res_2}, {14, R.string.res_2}, {13, R.string.res_3}, {7, R.string.res_3},
				{6, R.string.res_4}};
		for (int[] band : bands) {
			EndActivity end = end(band[0]);
			assertEquals("score " + band[0], end.getString(band[1]), text(end, R.id.res_text));
		}
	}

	@Test
	public void errorsOpensWrongAnswersOnlyWhenThereAreAny() {
		// With all 35 right there is nothing to list, so the button must be disabled and use the
		// fixed disabled text color.
		Button errors = end(35).findViewById(R.id.errors);
		assertFalse(errors.isEnabled());
		assertEquals(0xffcccccc, errors.getCurrentTextColor());

		EndActivity end = end(33);
		end.findViewById(R.id.errors).performClick();
		Intent next = shadowOf(end).getNextStartedActivity();
		assertEquals(AnswersActivity.class.getName(), next.getComponent().getClassName());
		assertArrayEquals(answers(2), next.getIntArrayExtra("ANSWERS"));
	}

	@Test
	public void shareSendsScoreAndLinkAndBackCloses() {
		EndActivity end = end(20);
		end.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(end).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String message = send.getStringExtra(Intent.EXTRA_TEXT);
		// Only substrings are checked, so the rest of the message is free.
		assertTrue(message, message.contains("20 из 35"));
		assertTrue(message, message.contains("details?id=ru.bellato.test"));

		end.findViewById(R.id.back).performClick();
		assertTrue(end.isFinishing());
	}
}
