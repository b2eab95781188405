/*
 * Plays a full 35-question game through the buttons. It checks the counter, that each question
 * appears once with its four variants in order, when the interstitial is shown and what is handed
 * to the result screen. Questions are matched to their QuestionManager index by text, because the
 * screen serves them in its own order. A second test covers the exit confirmation on Back.
 */
package ru.bellato.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	private static final int[] VERSIONS = {R.id.version_1, R.id.version_2, R.id.version_3, R.id.version_4};

	@Test
	public void answersEachQuestionOnceThenOpensResult() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		QuestionManager key = new QuestionManager();
		// Needs unique question texts; with a duplicate, both questions would map to the last
		// index.
		Map<String, Integer> indexByText = new HashMap<String, Integer>();
		for (int i = 0; i < key.getTotal(); i++) {
			indexByText.put(key.getQuestion(i).getText(), i);
		}

		Set<Integer> seen = new HashSet<Integer>();
		int[] expected = new int[35];
		int right = 0;
		int shows = 0;
		for (int n = 1; n <= 35; n++) {
			assertEquals("Вопрос " + n + " из 35", text(game, R.id.q_counter));
			int index = indexByText.get(text(game, R.id.q_text));
			// add returns false for a repeated index, so a question shown twice fails here.
			assertTrue(seen.add(index));
			Question q = key.getQuestion(index);
			int answer = 0;
			for (int v = 0; v < 4; v++) {
				assertEquals(q.getVariants()[v], text(game, VERSIONS[v]));
				if (q.isRight(v)) {
					answer = v;
				}
			}
			// Every third answer is wrong.
			int choice = n % 3 == 0 ? (answer + 1) % 4 : answer;
			// Stored by question index rather than by turn, because ANSWERS is expected in
			// QuestionManager order. On turn 3, for example, a right variant 2 becomes a click on
			// variant 3 and a 0.
			expected[index] = choice == answer ? 1 : 0;
			right += expected[index];
			// One interstitial show is expected after question 10 is answered, unless that happens
			// on turn 35; the log count is checked after every click.
			if (index == 10 && n < 35) {
				shows++;
			}
			game.findViewById(VERSIONS[choice]).performClick();
			assertEquals(shows, ShadowLog.getLogsForTag("InterstitialAd").size());
		}

		Intent end = shadowOf(game).getNextStartedActivity();
		assertEquals(EndActivity.class.getName(), end.getComponent().getClassName());
		assertEquals(right, end.getIntExtra("CORRECT_ANSWERS", -1));
		assertEquals(35, end.getIntExtra("TOTAL", -1));
		assertArrayEquals(expected, end.getIntArrayExtra("ANSWERS"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		String question = text(game, R.id.q_text);

		// Here a full down and up pair is sent, while the second round below sends only
		// ACTION_DOWN, so the dialog must already appear on key down.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the pending main-looper tasks so the dismissal has taken effect before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		// The same question is still shown, so cancelling must not advance the game.
		assertEquals(question, text(game, R.id.q_text));

		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
