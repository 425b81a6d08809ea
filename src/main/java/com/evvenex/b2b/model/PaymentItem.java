package com.evvenex.b2b.model;

/**
 * A top-up rule: pay amount, get present as a bonus.
 */
public class PaymentItem {

	private int id;
	private String amount;
	/**
	 * present is an int here but a string in BalanceRecord.
	 */
	private int present;
	private int isDel;
	private int creator;
	private String insertTime;
	private String updateTime;

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Returns id under the name referId.
	 */
	public int getReferId() {
		return id;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Same string as getAmount.
	 */
	public String getExpenditure() {
		return amount;
	}

	public void setPresent(int present) {
		this.present = present;
	}

	public int getBonus() {
		return present;
	}

	public void setIsDel(int isDel) {
		this.isDel = isDel;
	}

	public void setCreator(int creator) {
		this.creator = creator;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	// The top-up type of a recharge (an order paid from the balance is type 2).
	public int getType() {
		return 1;
	}
}
