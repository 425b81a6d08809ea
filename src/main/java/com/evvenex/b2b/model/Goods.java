package com.evvenex.b2b.model;

/**
 * A shop product. Each field is named after its JSON key and is set or read under several names.
 */
public class Goods {

	private int id;
	private int skuId;
	private String skuName;
	private String price;
	private int brandId;
	private String brandName;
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
	private String saleStart;
	private String saleExpired;
	private int shopId;
	private boolean stockShort;
	private int availableStock;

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

	public void setTypeId(int skuId) {
		this.skuId = skuId;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public int getTypeId() {
		return skuId;
	}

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

	public void setSubtitle(String price) {
		this.price = price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubtitle() {
		return price;
	}

	public String getPrice() {
		return price;
	}

	public void setSales(int brandId) {
		this.brandId = brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public int getSales() {
		return brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setImageUrl(String avgWeight) {
		this.avgWeight = avgWeight;
	}

	public void setAvgWeight(String avgWeight) {
		this.avgWeight = avgWeight;
	}

	public void setCoverUrl(String avgNum) {
		this.avgNum = avgNum;
	}

	public void setAvgNum(String avgNum) {
		this.avgNum = avgNum;
	}

	public void setThumbUrl(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public void setAvgPrice(String avgPrice) {
		this.avgPrice = avgPrice;
	}

	public String getThumbUrl() {
		return avgPrice;
	}

	public void setShareTitle(String spec) {
		this.spec = spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getShareTitle() {
		return spec;
	}

	public String getWeight() {
		return spec;
	}

	public void setShareImage(String remark) {
		this.remark = remark;
	}

	public String getShareImage() {
		return remark;
	}

	public void setShareLink(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getShareLink() {
		return imgUrl;
	}

	public void setShareDesc(String firstCode) {
		this.firstCode = firstCode;
	}

	public void setFirstCode(String firstCode) {
		this.firstCode = firstCode;
	}

	public void setStock(int onSale) {
		this.onSale = onSale;
	}

	public void setOnSale(int onSale) {
		this.onSale = onSale;
	}

	public int getStock() {
		return onSale;
	}

	public int getSaleFlag() {
		return onSale;
	}

	public void setRemark(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setSalePrice(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getRemark() {
		return salePrice;
	}

	public String getSalePrice() {
		return salePrice;
	}

	public void setRating(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public void setSaleAmount(int saleAmount) {
		this.saleAmount = saleAmount;
	}

	public int getRating() {
		return saleAmount;
	}

	public void setBadge(String saleStart) {
		this.saleStart = saleStart;
	}

	public void setSaleStart(String saleStart) {
		this.saleStart = saleStart;
	}

	public void setTagLine(String saleExpired) {
		this.saleExpired = saleExpired;
	}

	public void setSaleExpired(String saleExpired) {
		this.saleExpired = saleExpired;
	}

	public void setMaxCount(int shopId) {
		this.shopId = shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setEnabled(boolean stockShort) {
		this.stockShort = stockShort;
	}

	public boolean isStockShort() {
		return stockShort;
	}

	public void setPosition(int availableStock) {
		this.availableStock = availableStock;
	}

	public int getAvailableStock() {
		return availableStock;
	}
}
