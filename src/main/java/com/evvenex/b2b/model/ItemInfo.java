/*
 * Holds a banner ad's display name, link url and image url, each a plain string set and read back
 * unchanged.
 */
package com.evvenex.b2b.model;

/**
 * An ad of the home tab banner.
 */
public class ItemInfo {

	private String name;
	private String url;
	private String imageUrl;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
