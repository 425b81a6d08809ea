/*
 * Toggles the soft keyboard through the dialog's context; NumberPickerDialog schedules it once on
 * a Timer.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final NumberPickerDialog owner;

	ShowKeyboardTask(NumberPickerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) owner.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so it
		// opens only when the keyboard starts closed.
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);

	}
}
