/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): gives an IWXAPI
 * that asks Android's PackageManager whether WeChat (com.tencent.mm) is installed, and pays
 * nothing unless a test's own call of setPaid(true) says the payment is made.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	private static boolean paid = false;

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return isWXAppInstalled();
			}

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			/** This stand-in has no WeChat version to compare: an installed WeChat supports the API. */
			@Override
			public boolean isWXAppSupportAPI() {
				return isWXAppInstalled();
			}

			@Override
			public boolean sendReq(PayReq req) {
				// The SDK's sendReq only reports whether the request was sent, while this one
				// reports the payment.
				return paid && isWXAppInstalled();
			}
		};
	}

	/** For tests only: whether WeChat payments are made. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}
}
