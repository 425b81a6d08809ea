/*
 * A loading dialog with the CustomProgressDialog style. The constructor builds it once with an
 * animated image, and show, dismiss and setMessage then act on that one Dialog. The touch-outside
 * and back-key cancel flags are fixed when it is built.
 */
package com.evvenex.b2b.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.evvenex.b2b.res.R;

/**
 * 正在加载的窗口
 */
public class LoadingDialog {
	private Dialog dialog = null;

	public LoadingDialog(Context context,boolean CanceledOnTouchOutside,boolean Cancelable) {
		initDialog(context,CanceledOnTouchOutside,Cancelable);
	}

	private boolean initDialog(Context context,boolean CanceledOnTouchOutside,boolean Cancelable) {
		// Only the constructor calls this, so it builds the dialog exactly once per LoadingDialog.
		if (dialog == null) {
			dialog = new Dialog(context, R.style.CustomProgressDialog);
			dialog.setContentView(R.layout.custom_dialog_progress);
			dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
			dialog.setCanceledOnTouchOutside(CanceledOnTouchOutside);
			dialog.setCancelable(Cancelable);
			// 加载动画
			((AnimationDrawable) dialog
					.findViewById(R.id.loadingImageView).getBackground())
					.start();
		}
		// It always returns true; a failure surfaces as an exception.
		return true;
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public boolean setMessage(String message) {
		TextView tv = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
		// If the layout has no message view, the call does nothing and still returns true.
		if (tv != null) {
			tv.setText(message);
		}
		return true;
	}

	public boolean setMessage(int msgId) {
		TextView tv = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
		if (tv != null) {
			tv.setText(msgId);
		}
		return true;
	}
}
