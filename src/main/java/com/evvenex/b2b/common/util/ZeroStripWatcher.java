/*
 * Strips a leading zero from the picker's count field as it changes, and keeps the cursor at the
 * end of the text.
 */
package com.evvenex.b2b.common.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class ZeroStripWatcher implements TextWatcher {
	final NumberPickerDialog owner;

	ZeroStripWatcher(NumberPickerDialog owner) {
		this.owner = owner;
	}

	/**
	 * 修改文本输出格式
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		try {
			// 设置光标在文本末端
			Editable editable = owner.countEditText.getText();
			Selection.setSelection(editable, editable.length());
			String value = s.toString();

			// Only text longer than one character is stripped, so a lone "0" stays.
			if (s.toString().length() > 1) {
				// 输入0后,数据变成0XXXX
				if (value.substring(0, 1).equals("0")) {

					// 去除首位的0
					value = value.substring(1);
					// setText fires this watcher again, so "0012" becomes "012" and then "12".
					owner.countEditText.setText(value);
				}
			}
		} catch (Exception e) {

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
