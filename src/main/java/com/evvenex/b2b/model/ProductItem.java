/*
 * Holds one delivery day's value and title for reading back, while the checked flag and the time
 * display text are stored through setters only.
 */
package com.evvenex.b2b.model;

/**
 * One delivery day.
 */
public class ProductItem {

	private String value;
	private String title;
	private int checked;
	private String timeArrayDisplay;

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public void setTimeArrayDisplay(String timeArrayDisplay) {
		this.timeArrayDisplay = timeArrayDisplay;
	}
}
