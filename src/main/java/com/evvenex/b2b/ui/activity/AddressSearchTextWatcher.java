/*
 * Keeps the search box's clear button and the activity's searchKeyword in step with the typed text
 * on every change.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AddressSearchTextWatcher implements TextWatcher {
	ChangeAddressActivity activity;

	public AddressSearchTextWatcher(ChangeAddressActivity act) {
		this.activity = act;
	}

	/**
	 * when search changed, begin change clear button state
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.searchEdit.getText().toString().isEmpty()) {
			activity.searchClear.setVisibility(View.INVISIBLE);
		} else {
			activity.searchClear.setVisibility(View.VISIBLE);
		}
		// The keyword is trimmed, so text of only spaces is stored as empty even though the clear
		// button, tested on the untrimmed text, stays visible.
		activity.searchKeyword = activity.searchEdit.getText().toString().trim();
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
