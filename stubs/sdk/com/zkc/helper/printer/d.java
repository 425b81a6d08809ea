/*
 * Stand-in for the Bluetooth printer SDK's shared flags (com.zkc.helper.printer.d), which the app
 * sets from the printer's replies.
 */
package com.zkc.helper.printer;

public class d {

	/** Set by the reply 0x13, cleared by 0x11. */
	public static boolean a_;

	/** Width code from the reply: 72 ("800") or 48 ("580"). */
	public static int b_;
}
