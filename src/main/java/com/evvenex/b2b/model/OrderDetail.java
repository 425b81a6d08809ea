/*
 * One record type serves sites, cities and saved addresses, so each use fills only the fields it
 * needs and leaves the rest at 0 or null. Only siteId, siteName, address, regionId and regionName
 * can be read back; the other fields are set but have no getters.
 */
package com.evvenex.b2b.model;

/**
 * A site (community), a city or a saved address.
 */
public class OrderDetail {

	/**
	 * id and siteId are distinct; getSiteId returns siteId, not id, and id has no getter.
	 */
	private int id;
	private int siteId;
	private int provinceId;
	private int cityId;
	private String siteName;
	private String searchKeyName;
	private String address;
	/**
	 * Latitude and longitude are stored as strings, exactly as received, with no numeric parsing.
	 */
	private String lat;
	private String lon;
	private int regionId;
	private String regionCode;
	private String regionName;
	private int parentId;
	private String remark;
	private String ppCode;

	public void setId(int id) {
		this.id = id;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public int getSiteId() {
		return siteId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSearchKeyName(String searchKeyName) {
		this.searchKeyName = searchKeyName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPpCode(String ppCode) {
		this.ppCode = ppCode;
	}
}
