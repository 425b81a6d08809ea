/*
 * Shows a dialog that displays the number. Its call button passes the same number and context to
 * CallClickListener, which dials it.
 */
package com.evvenex.b2b.common.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 *@Description  封装的提示拨打电话的方法
 */
public class CallDialogUtil {

	public static void showCallDialog(Context context, String phone) {
		new AlertDialog.Builder(context)
		.setMessage(phone)
		.setNegativeButton("取消", null)
		.setPositiveButton("呼叫", new CallClickListener(phone,context))
		.show();
	}

}
