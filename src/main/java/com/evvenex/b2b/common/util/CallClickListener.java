/*
 * Dials a phone number when a dialog's positive button is pressed. The stored number has its
 * hyphens removed and is sent as a tel: URI in an ACTION_CALL intent, started from the stored
 * context.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * @Description 拨打电话按钮监听器
 */
class CallClickListener implements DialogInterface.OnClickListener {
	private final String phone;
	private final Context context;

	CallClickListener(String phone, Context context) {
		this.phone = phone;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 保留号码的前导0（如区号）
		String phone_num = phone.replace("-", "");
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_num));
		context.startActivity(intent);
	}
}
