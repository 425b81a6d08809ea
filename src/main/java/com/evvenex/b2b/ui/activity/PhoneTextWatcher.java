/*
 * After each text change, shows the phone field's clear icon while phoneEdit has text and sets it
 * INVISIBLE when the field is empty, so the icon keeps its space.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
	final CompleteOrderActivity activity;

	PhoneTextWatcher(CompleteOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the activity's phoneEdit rather than the s argument, so the result depends only on
		// that field.
		if (activity.phoneEdit.getText().toString().isEmpty()) {
			activity.clearPhoneImage.setVisibility(View.INVISIBLE);
		} else {
			activity.clearPhoneImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
