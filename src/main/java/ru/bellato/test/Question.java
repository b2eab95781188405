/*
 * Holds one question's text, its variants and the index of the right one; isRight compares a
 * pressed index, and getAnswer joins the text and the right variant with a space.
 */
package ru.bellato.test;

public class Question {

	private String text;
	private String[] variants = new String[4];

	private int answer;

	public Question(String text, String[] variants, int answer) {
		this.text = text;
		this.variants = variants;
		this.answer = answer;
	}

	public String getAnswer() {
		return text + " " + variants[answer];
	}

	public String getText() {
		return text;
	}

	public String[] getVariants() {
		return variants;
	}

	public boolean isRight(int number) {
		return (number == answer);
	}
}
