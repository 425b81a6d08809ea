package com.evvenex.b2b.model;

/**
 * A distributor (pick-up point): name, address and distance in km.
 */
public class PriceItem {

	private String name;
	private String icon;
	private float rate;

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public float getRate() {
		return rate;
	}
}
