/*
 * Dialog button that empties the search history through the activity's record manager. It then
 * hides any shown results and makes the pre-search layout visible again.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;
import android.view.View;

class ClearHistoryListener implements DialogInterface.OnClickListener {
	final SearchActivity activity;

	ClearHistoryListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.recordManager.clearProducts();
		activity.hideResults();
		activity.searchBeforeLayout.setVisibility(View.VISIBLE);
	}
}
