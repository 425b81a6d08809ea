package com.evvenex.b2b.model;

/**
 * A site (community), a city or a saved address.
 */
public class OrderDetail {

	private int id;
	private int stage;
	private int level;
	private int grade;
	private String address;
	private String contact;
	private String number;
	private String owner;
	private String summary;
	private int quantity;
	private String orderCode;
	private String orderName;
	private int amount;
	private String title;
	private String imageUrl;

	public void setId(int id) {
		this.id = id;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public int getStage() {
		return stage;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
