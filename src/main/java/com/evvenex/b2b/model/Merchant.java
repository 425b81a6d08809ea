package com.evvenex.b2b.model;

/**
 * A shop on the home tab; getShopId is its name (title bar), getRemark its minimum order amount.
 */
public class Merchant {

	private int orderId;
	private String shopId;
	private float remark;
	private String logo;
	private float rating;
	private String name;
	private String market;
	private String deliveryFee;
	private int sales;
	private String discountLimit;
	private String discountAmount;
	private String givingLimit;
	private String giftName;

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setRemark(float remark) {
		this.remark = remark;
	}

	public float getRemark() {
		return remark;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getLogo() {
		return logo;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public float getRating() {
		return rating;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getMarket() {
		return market;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public int getSales() {
		return sales;
	}

	public void setDiscountLimit(String discountLimit) {
		this.discountLimit = discountLimit;
	}

	public String getDiscountLimit() {
		return discountLimit;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setGivingLimit(String givingLimit) {
		this.givingLimit = givingLimit;
	}

	public String getGivingLimit() {
		return givingLimit;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftName() {
		return giftName;
	}
}
