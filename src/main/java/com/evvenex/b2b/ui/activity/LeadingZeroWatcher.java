/*
 * Keeps the goods-details quantity field free of leading zeros and its cursor at the end. Changing
 * the text inside onTextChanged fires the watcher again, so "007" becomes "07" and then "7". A
 * lone "0" is kept.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

class LeadingZeroWatcher implements TextWatcher {
	final GoodsDetailsActivity activity;

	LeadingZeroWatcher(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any exception from the cursor or text change is swallowed, so typing never crashes the
		// screen.
		try {
			Spannable spanText = activity.quantityEdit.getText();
			Selection.setSelection(spanText, spanText.length());
			String str = s.toString();
			if (s.toString().length() > 1
					&& str.substring(0, 1).equals("0")) {
				String subQuery = str.substring(1);
				activity.quantityEdit.setText(subQuery);
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void afterTextChanged(Editable query) {

	}

};
