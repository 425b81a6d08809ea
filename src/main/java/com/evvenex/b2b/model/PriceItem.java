package com.evvenex.b2b.model;

/**
 * A distributor (pick-up point): name, address and distance in km.
 */
public class PriceItem {

	/**
	 * The class has getters only, so nothing shown here ever writes these fields.
	 */
	private String name;
	private String address;
	private float distance;

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public float getDistance() {
		return distance;
	}
}
