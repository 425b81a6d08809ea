/*
 * Groups goods under a brand id and name fixed at construction; goods are appended in call order
 * and read back by position.
 */
package com.evvenex.b2b.model;

import java.util.ArrayList;

/**
 * A brand and the goods of that brand.
 */
public class CategoryGroup {

	private int id;
	private String name;
	private ArrayList<Goods> items = new ArrayList<Goods>();

	public CategoryGroup(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void addItem(Goods item) {
		items.add(item);
	}

	public Goods getItem(int position) {
		// Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
		return items.get(position);
	}

	public int getItemCount() {
		return items.size();
	}
}
