/*
 * Toggles the soft keyboard for the goods-details screen when its Timer fires.
 */
package com.evvenex.b2b.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final GoodsDetailsActivity activity;

	ShowKeyboardTask(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows a hidden keyboard and hides a shown one. Running from a Timer lets
		// the input field be laid out first.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
