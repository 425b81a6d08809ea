/*
 * Shows the clear-remark icon on the order screen only while the remark field has text.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RemarkTextWatcher implements TextWatcher {

	final CompleteOrderActivity activity;

	RemarkTextWatcher(CompleteOrderActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The field itself is read, not s. INVISIBLE keeps the icon's space, so the field does not
		// shift as the icon appears and disappears.
		if (activity.remarkEdit.getText().toString().isEmpty()) {
			activity.clearRemarkImage.setVisibility(View.INVISIBLE);
		} else {
			activity.clearRemarkImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {

	}

}
