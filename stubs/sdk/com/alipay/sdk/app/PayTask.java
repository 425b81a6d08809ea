/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): pays nothing unless a test's own
 * call of setPaid(true) says the payment is made.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static boolean paid = false;

	public PayTask(Activity activity) {
	}

	/** Whether the payment was made. */
	public boolean pay(String orderInfo) {
		return paid;
	}

	/** For tests only: whether Alipay payments are made. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}
}
