/*
 * Holds one balance-history row filled through setters, of which only status, insert time, amount,
 * gift amount, order code and the title (via getDescription) can be read back. Amounts stay as
 * strings, so any arithmetic or formatting is left to the caller.
 */
package com.evvenex.b2b.model;

/**
 * A row of the balance history.
 */
public class BalanceRecord {

	private int id;
	private int userId;
	private String title;
	private int type;
	/**
	 * expenditure is a float while amount and present are strings, so they cannot be compared
	 * without parsing.
	 */
	private float expenditure;
	private int referId;
	private int status;
	private int hasPaid;
	private String transactionId;
	private String insertTime;
	private String updateTime;
	private String amount;
	private String present;
	private String orderCode;

	public void setId(int id) {
		this.id = id;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the title field; there is no separate description value.
	 */
	public String getDescription() {
		return title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setExpenditure(float expenditure) {
		this.expenditure = expenditure;
	}

	public void setReferId(int referId) {
		this.referId = referId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setHasPaid(int hasPaid) {
		this.hasPaid = hasPaid;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount() {
		return amount;
	}

	public void setPresent(String present) {
		this.present = present;
	}

	/**
	 * Returns the value stored by setPresent under a different name.
	 */
	public String getGiftAmount() {
		return present;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return orderCode;
	}
}
