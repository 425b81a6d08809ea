/*
 * Puts a stored search keyword back into the search box. The clicked view's id serves as the index
 * into the activity's records list, so view ids must match record positions.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * 搜素联想的监听器
 * 
 */
class SearchSuggestionClickListener implements View.OnClickListener {
	final SearchActivity activity;
	private final TextView view;

	SearchSuggestionClickListener(SearchActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		String content = activity.records.get(view.getId())
				.getKeyword();
		activity.searchInput.setText(content);
	}
}
