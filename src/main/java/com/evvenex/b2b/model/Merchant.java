/*
 * Bundles the shop fields the home tab shows: identity, minimum order, logo, rating, sales and
 * promotion texts. Each is a plain setter and getter pair with no logic.
 */
package com.evvenex.b2b.model;

/**
 * A shop on the home tab.
 */
public class Merchant {

	private int id;
	/**
	 * shopName and name are separate fields with their own accessors; setting one leaves the other
	 * unchanged.
	 */
	private String shopName;
	/**
	 * minAmount and rating are floats, while deliveryFee and the discount and giving texts are
	 * strings, so only the first two can be compared as numbers without parsing.
	 */
	private float minAmount;
	private String logo;
	private float rating;
	private String name;
	private String market;
	private String deliveryFee;
	/**
	 * sales is an int count, unlike the string-valued money fields below it.
	 */
	private int sales;
	private String discountLimit;
	private String discountAmount;
	private String givingLimit;
	private String giftName;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setMinAmount(float minAmount) {
		this.minAmount = minAmount;
	}

	public float getMinAmount() {
		return minAmount;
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
