package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the address field's clear icon only when it has text; empty uses GONE rather than
 * INVISIBLE, so it frees its space.
 */
class AddressTextWatcher implements TextWatcher {
	final CompleteOrderActivity activity;

	AddressTextWatcher(CompleteOrderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on every change, including programmatic setText, so a prefilled address also shows the
	 * icon.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.referEdit.getText().toString().isEmpty()) {
			activity.clearReferImage.setVisibility(View.GONE);
		} else {
			activity.clearReferImage.setVisibility(View.VISIBLE);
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
