/*
 * Tells whether WeChat can be used. isWeChatAvailable first asks the WeChat SDK whether its app is
 * installed and supports the API. If that says no, it falls back to isWeChatInstalled, which scans
 * installed non-system packages for the com.tencent.mm package name.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信判断工作类
 */
public class WeChatChecker {

	/**
	 * 获取非系统应用的安装包信息
	 */
	private static List<PackageInfo> getNonSystemPackages(final Context context) {
		List<PackageInfo> result = new ArrayList<PackageInfo>();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packinfos = pm.getInstalledPackages(0);
		// 获取到手机中所有已安装的应用程序的信息
		for (int i = 0; i < packinfos.size(); i++) {
			PackageInfo packinfo = packinfos.get(i);
			// FLAG_SYSTEM is a single positive bit, so the masked value is either 0 or that bit; 0
			// means a non-system app is kept.
			if ((packinfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
				result.add(packinfo);
			}
		}
		return result;
	}

	public static boolean isWeChatInstalled(final Context context) {
		List<PackageInfo> packages = getNonSystemPackages(context);
		boolean weChatInstalled = false;
		for (int i = 0; i < packages.size(); i++) {
			// The loop does not stop at the first match; the result is true if any entry matches.
			if ("com.tencent.mm".equals((packages.get(i)).applicationInfo.packageName)) {
				weChatInstalled = true;
			}
		}
		return weChatInstalled;
	}

	/**
	 * 判断微信是否可用
	 * <p>
	 * SDK判断不可用时，再检查是否安装了微信
	 */
	public static boolean isWeChatAvailable(final Context context) {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null); // 初始化
		// registerApp runs before the two queries on each call, because a new API object is made
		// each time.
		msgApi.registerApp("YOUR_WECHAT_APP_ID"); // 将应用appId注册到微信
		boolean aviliable = false;
		aviliable = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI(); // 返回true就支持微信，返回false就不支持微信
		// Either check is enough: an SDK "no" is overridden when the package is found.
		if (!aviliable && isWeChatInstalled(context)) {
			aviliable = true;
		}

		return aviliable;

	}
}
