package com.evvenex.b2b.model;

/**
 * A question of the FAQ and its answer.
 */
public class AccountInfo {

	/**
	 * Both fields stay null until their setters run.
	 */
	private String question;
	private String answer;

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getQuestion() {
		return question;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAnswer() {
		return answer;
	}
}
