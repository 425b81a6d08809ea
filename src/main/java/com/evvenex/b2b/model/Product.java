/*
 * Models an order and the rows inside it with one flat set of fields, so each instance fills only
 * what its source supplies and the rest stay 0 or null. Order-level fields hold ids, state flags,
 * contact data, times and amounts; the trailing group from title to quantity holds per-row text
 * such as a status title and time, or a product name, spec, price and quantity. Every member is a
 * plain setter or getter with no derivation, and many fields can be written but not read.
 */
package com.evvenex.b2b.model;

/**
 * An order, or a goods row or status row of an order.
 */
public class Product {

	private int orderId;
	/**
	 * A long rather than an int, so order numbers above 2147483647, which orderId could not hold,
	 * still fit.
	 */
	private long orderNo;
	private String insertTime;
	/**
	 * status and the three has* flags below have setters but no getters, so the only readable
	 * order state is the statusTitle text.
	 */
	private int status;
	private int hasDelivered;
	private int hasPaid;
	private int hasDispatched;
	private int payType;
	private int deliveryType;
	private String contact;
	private String tel;
	private String address;
	/**
	 * The count is kept as a string; parse it before any arithmetic.
	 */
	private String orderCount;
	private String serviceTime;
	private String confirmTime;
	private String deliveryTime;
	private String remark;
	/**
	 * totalAmount, payPrice and the discount, red-packet and paid amounts further down are floats,
	 * while deliveryFee and displayPrice are strings, so adding them together needs parsing first.
	 */
	private float totalAmount;
	private float payPrice;
	private String clientId;
	private String storeName;
	private String logo;
	private String deliveryTitle;
	private String paymentTitle;
	private String statusTitle;
	private int userId;
	private int siteId;
	private String ownerName;
	private String ownerPhone;
	private String orderDomain;
	private String deliveryAddress;
	private String pushId;
	private String startTime;
	private String endTime;
	private String score;
	private String isAppraise;
	/**
	 * Reductions are stored as given; nothing here recomputes paidAmount from totalAmount, so a
	 * total of 100 with 10 off does not set paidAmount to 90.
	 */
	private float presaleDiscount;
	private float reductionAmount;
	private String gifts;
	private float redPacketAmount;
	private String voucherId;
	private float paidAmount;
	/**
	 * These three lists arrive as unparsed strings and have no getters, so this class holds them
	 * but cannot return them.
	 */
	private String itemList;
	private String statusList;
	private String actionList;
	/**
	 * appointment, distributerId, domain and orderDomain are write-only strings.
	 */
	private String appointment;
	private String distributerId;
	private String domain;
	private String deliveryFee;
	private String title;
	private String subTitle;
	private String statusTime;
	private String statusImgUrl;
	/**
	 * All row text is kept as strings: a quantity of "3" and a displayPrice of "2.50" stay text,
	 * so a line total needs both parsed.
	 */
	private String imgUrl;
	private String productName;
	private String spec;
	private String displayPrice;
	private String quantity;

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	public long getOrderNo() {
		return orderNo;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	/**
	 * Returns the insert time exactly as set; no date parsing or formatting is done.
	 */
	public String getInsertTime() {
		return insertTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setHasDelivered(int hasDelivered) {
		this.hasDelivered = hasDelivered;
	}

	public void setHasPaid(int hasPaid) {
		this.hasPaid = hasPaid;
	}

	public void setHasDispatched(int hasDispatched) {
		this.hasDispatched = hasDispatched;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	/**
	 * payType and deliveryType come back as raw ints whose codes are not defined in this class.
	 */
	public int getPayType() {
		return payType;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	/**
	 * serviceTime can be read back, while confirmTime and deliveryTime, set just below, cannot.
	 */
	public String getServiceTime() {
		return serviceTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setTotalAmount(float totalAmount) {
		this.totalAmount = totalAmount;
	}

	public float getTotalAmount() {
		return totalAmount;
	}

	public void setPayPrice(float payPrice) {
		this.payPrice = payPrice;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * storeName is the only readable store field; logo, deliveryTitle and paymentTitle are
	 * write-only.
	 */
	public String getStoreName() {
		return storeName;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setDeliveryTitle(String deliveryTitle) {
		this.deliveryTitle = deliveryTitle;
	}

	public void setPaymentTitle(String paymentTitle) {
		this.paymentTitle = paymentTitle;
	}

	public void setStatusTitle(String statusTitle) {
		this.statusTitle = statusTitle;
	}

	public String getStatusTitle() {
		return statusTitle;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * ownerName and ownerPhone can be read back, unlike contact and tel, which are set above but
	 * have no getters.
	 */
	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOrderDomain(String orderDomain) {
		this.orderDomain = orderDomain;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	/**
	 * deliveryAddress is separate from address; only this one has a getter, so a value passed to
	 * setAddress cannot be read back here.
	 */
	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setPushId(String pushId) {
		this.pushId = pushId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setIsAppraise(String isAppraise) {
		this.isAppraise = isAppraise;
	}

	public void setPresaleDiscount(float presaleDiscount) {
		this.presaleDiscount = presaleDiscount;
	}

	public float getPresaleDiscount() {
		return presaleDiscount;
	}

	public void setReductionAmount(float reductionAmount) {
		this.reductionAmount = reductionAmount;
	}

	public float getReductionAmount() {
		return reductionAmount;
	}

	public void setGifts(String gifts) {
		this.gifts = gifts;
	}

	/**
	 * Returns the stored gifts string, unparsed.
	 */
	public String getGifts() {
		return gifts;
	}

	public void setRedPacketAmount(float redPacketAmount) {
		this.redPacketAmount = redPacketAmount;
	}

	public float getRedPacketAmount() {
		return redPacketAmount;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public void setPaidAmount(float paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * paidAmount is independent of payPrice; each holds only what its own setter received.
	 */
	public float getPaidAmount() {
		return paidAmount;
	}

	public void setItemList(String itemList) {
		this.itemList = itemList;
	}

	public void setStatusList(String statusList) {
		this.statusList = statusList;
	}

	public void setActionList(String actionList) {
		this.actionList = actionList;
	}

	public void setAppointment(String appointment) {
		this.appointment = appointment;
	}

	public void setDistributerId(String distributerId) {
		this.distributerId = distributerId;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setDeliveryFee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setStatusTime(String statusTime) {
		this.statusTime = statusTime;
	}

	public String getStatusTime() {
		return statusTime;
	}

	public void setStatusImgUrl(String statusImgUrl) {
		this.statusImgUrl = statusImgUrl;
	}

	public String getStatusImgUrl() {
		return statusImgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getSpec() {
		return spec;
	}

	public void setDisplayPrice(String displayPrice) {
		this.displayPrice = displayPrice;
	}

	/**
	 * Returns displayPrice as stored text, so any formatting such as a currency sign is whatever
	 * the source supplied.
	 */
	public String getDisplayPrice() {
		return displayPrice;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getQuantity() {
		return quantity;
	}
}
