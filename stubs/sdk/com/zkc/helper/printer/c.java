/*
 * Stand-in for the Bluetooth printer SDK's found device (com.zkc.helper.printer.c): its name and
 * address.
 */
package com.zkc.helper.printer;

public class c {

	/** Device name. */
	public String a;

	/** Device address. */
	public String b;

	public c(String name, String address) {
		a = name;
		b = address;
	}
}
