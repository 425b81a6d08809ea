package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * Clears saved site history and reruns onResume to refresh the list.
 */
class ClearAddressHistoryListener implements View.OnClickListener {
	ChangeAddressActivity activity;

	ClearAddressHistoryListener(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.recordManager.clearRecords();
		// Calls onResume directly, outside the lifecycle, so the list is rebuilt at once from the
		// cleared records.
		activity.onResume();
	}
}
