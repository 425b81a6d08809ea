package com.evvenex.b2b.model;

/**
 * A search history record: its row id and keyword.
 */
public class Category {

	private int code;
	private String message;

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
