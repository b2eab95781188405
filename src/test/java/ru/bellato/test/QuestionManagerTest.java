/*
 * Draws all 35 questions from a new QuestionManager. Each one must be new, map back to itself
 * through getQuestionIndex and getQuestion, and raise the title counter by one. A 36th draw must
 * return null with the counter left at 35, and the draw order must differ from 0 to 34.
 */
package ru.bellato.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class QuestionManagerTest {

	@Test
	public void servesEveryQuestionOnceInRandomOrderThenNull() {
		QuestionManager qm = new QuestionManager();
		assertEquals(35, qm.getTotal());
		assertEquals("Вопрос 0 из 35", qm.getTitle());

		Set<Integer> seen = new HashSet<Integer>();
		List<Integer> order = new ArrayList<Integer>();
		for (int n = 1; n <= 35; n++) {
			Question q = qm.getNextQuestion();
			int index = qm.getQuestionIndex(q);
			assertTrue(index >= 0 && seen.add(index));
			assertSame(q, qm.getQuestion(index));
			assertEquals("Вопрос " + n + " из 35", qm.getTitle());
			order.add(index);
		}
		assertNull(qm.getNextQuestion());
		assertEquals("Вопрос 35 из 35", qm.getTitle());

		List<Integer> inOrder = new ArrayList<Integer>();
		for (int i = 0; i < 35; i++) {
			inOrder.add(i);
		}
		assertNotEquals(inOrder, order);
	}
}
