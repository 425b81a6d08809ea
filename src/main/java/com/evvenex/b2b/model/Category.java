package com.evvenex.b2b.model;

/**
 * A search history record: its row id and keyword.
 */
public class Category {

	private int id;
	private String keyword;

	/**
	 * id is the row id of the record; keyword is the searched text.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getKeyword() {
		return keyword;
	}
}
