/*
 * Carries one product's fields as strings and ints. Several pairs of accessors share a single
 * field, so data set under either name ends up in the same place. Prices and averages are kept as
 * strings, and nothing here parses them.
 */
package com.evvenex.b2b.model;

/**
 * A shop product. Each field is named after its JSON key; a few are set or read under two names.
 */
public class Goods {

	private int id;
	private int skuId;
	private String skuName;
	private String price;
	private int brandId;
	private String brandName;
	/**
	 * avgWeight and avgNum are write-only here; only avgPrice has a getter.
	 */
	private String avgWeight;
	private String avgNum;
	private String avgPrice;
	private String spec;
	private String remark;
	private String imgUrl;
	private String firstCode;
	private int onSale;
	private String salePrice;
	private int saleAmount;
	/**
	 * saleStart and saleExpired have setters only, so the sale window cannot be read through this
	 * class.
	 */
	private String saleStart;
	private String saleExpired;
	private int shopId;
	/**
	 * stockShort and availableStock are set independently; nothing here derives one from the
	 * other.
	 */
	private boolean stockShort;
	private int availableStock;

	/**
	 * setGoodsId and setId write the same id field, so whichever runs last wins; getGoodsId and
	 * getProductId both read it.
	 */
	public void setGoodsId(int id) {
		this.id = id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsId() {
		return id;
	}

	public int getProductId() {
		return id;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public int getSkuId() {
		return skuId;
	}

	/**
	 * setTitle and setSkuName both store into skuName; getTitle and getName return that same
	 * value.
	 */
	public void setTitle(String skuName) {
		this.skuName = skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getTitle() {
		return skuName;
	}

	public String getName() {
		return skuName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setAvgWeight(String avgWeight) {
		this.avgWeight = avgWeight;
	}

	public void setAvgNum(String avgNum) {
		this.avgNum = avgNum;
	}

	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public String getAvgPrice() {
		return avgPrice;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getSpec() {
		return spec;
	}

	/**
	 * Returns spec, so the weight text and the spec text are always the same string.
	 */
	public String getWeight() {
		return spec;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setFirstCode(String firstCode) {
		this.firstCode = firstCode;
	}

	public void setOnSale(int onSale) {
		this.onSale = onSale;
	}

	public int getOnSale() {
		return onSale;
	}

	/**
	 * A second reader of onSale, identical to getOnSale.
	 */
	public int getSaleFlag() {
		return onSale;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public int getSaleAmount() {
		return saleAmount;
	}

	public void setSaleStart(String saleStart) {
		this.saleStart = saleStart;
	}

	public void setSaleExpired(String saleExpired) {
		this.saleExpired = saleExpired;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setStockShort(boolean stockShort) {
		this.stockShort = stockShort;
	}

	public boolean isStockShort() {
		return stockShort;
	}

	public void setAvailableStock(int availableStock) {
		this.availableStock = availableStock;
	}

	public int getAvailableStock() {
		return availableStock;
	}
}
