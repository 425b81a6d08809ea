/*
 * Describes one pay method: id, name and logo can be read back, while checked, msg, checkImgStatus
 * and balance are only stored. balance is a string, so a shown balance is whatever text was set.
 */
package com.evvenex.b2b.model;

/**
 * One pay method.
 */
public class Shop {

	private int id;
	private String name;
	private int checked;
	private String logo;
	private String msg;
	private String checkImgStatus;
	private String balance;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setCheckImgStatus(String checkImgStatus) {
		this.checkImgStatus = checkImgStatus;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
