/*
 * Shows a message as a short Android toast in the given context.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	
	public static void showToast(Context context,String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
	
}
