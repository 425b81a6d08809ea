/*
 * Cancel-button handler: it closes the number picker's dialog and enables the picker's trigger
 * image again.
 */
package com.evvenex.b2b.common.util;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	final NumberPickerDialog owner;
	private final Dialog dialog;

	DismissListener(NumberPickerDialog owner,Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.triggerView.setEnabled(true);
	}
}
