/*
 * Runs on each text change. It trims the input into searchKeyword and shows the clear button only
 * for non-empty text. It hides the results and shows either the pre-search layout (no history) or
 * the refreshed history. Then it runs the search and adds the keyword to history when search
 * returns true.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvenex.b2b.common.util.StringUtil;

/**
 * 搜索行为监听
 * 
 */
class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		activity.searchKeyword = activity.searchInput.getText().toString().trim();
		if (StringUtil.isEmpty(activity.searchKeyword)) {
			activity.clearButton.setVisibility(View.INVISIBLE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
		activity.hideResults();
		if (activity.records.size() <= 0)
			activity.searchBeforeLayout.setVisibility(View.VISIBLE);
		else {
			activity.refreshRecords();
			activity.recordLayout.setVisibility(View.VISIBLE);
		}
		if (activity.search(activity.searchKeyword))
			activity.addRecord(activity.searchKeyword);
	}
}
