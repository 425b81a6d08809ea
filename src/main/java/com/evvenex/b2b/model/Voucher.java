/*
 * Stores a voucher's threshold and discount as floats and its validity bounds as strings, and
 * offers several getters under different names that return the same fields.
 */
package com.evvenex.b2b.model;

/**
 * A red package (voucher): "满limit减discount", valid from start to expired.
 */
public class Voucher {

	private int id;
	private int userId;
	private int type;
	private int status;
	private String title;
	private float limit;
	private float discount;
	private String start;
	private String expired;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Converts the int to text, so type 2 returns "2".
	 */
	public String getType() {
		return type + "";
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLimit(float limit) {
		this.limit = limit;
	}

	public float getLimit() {
		return limit;
	}

	/**
	 * getFullAmount mirrors getLimit, just as getAmount mirrors getDiscount.
	 */
	public float getFullAmount() {
		return limit;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public float getDiscount() {
		return discount;
	}

	public float getAmount() {
		return discount;
	}

	public void setStart(String start) {
		this.start = start;
	}

	/**
	 * getStartTime, getBeginTime and getReceiveTime all return start; getExpiredTime and
	 * getEndTime both return expired.
	 */
	public String getStartTime() {
		return start;
	}

	public String getBeginTime() {
		return start;
	}

	public String getReceiveTime() {
		return start;
	}

	public void setExpired(String expired) {
		this.expired = expired;
	}

	public String getExpiredTime() {
		return expired;
	}

	public String getEndTime() {
		return expired;
	}
}
