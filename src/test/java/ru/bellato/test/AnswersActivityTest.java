/*
 * Checks the answers screen with a 35-entry ANSWERS array where 1 marks a right answer and 0 a
 * wrong one. It must add one text line per wrong answer, in question order, and each line must
 * show that question's right answer from a fresh QuestionManager. Back must then finish the
 * screen.
 */
package ru.bellato.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswersActivityTest {

	@Test
	public void listsEachWrongAnswerWithItsRightVariant() {
		int[] answers = new int[35];
		Arrays.fill(answers, 1);
		// The wrong answers sit at the first, a middle and the last index, so both ends of the
		// array are covered.
		int[] wrong = {0, 10, 34};
		for (int index : wrong) {
			answers[index] = 0;
		}
		Intent i = new Intent(RuntimeEnvironment.getApplication(), AnswersActivity.class);
		i.putExtra("ANSWERS", answers);
		AnswersActivity screen = Robolectric.buildActivity(AnswersActivity.class, i).setup().get();

		QuestionManager key = new QuestionManager();
		LinearLayout lines = screen.findViewById(R.id.text_parent);
		assertEquals(wrong.length, lines.getChildCount());
		for (int n = 0; n < wrong.length; n++) {
			assertEquals(key.getQuestion(wrong[n]).getAnswer(), ((TextView) lines.getChildAt(n)).getText().toString());
		}

		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}
}
