package com.evvenex.b2b.model;

/**
 * One delivery day.
 */
public class ProductItem {

	private String title;
	private String url;
	private int sort;
	private String remark;

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
