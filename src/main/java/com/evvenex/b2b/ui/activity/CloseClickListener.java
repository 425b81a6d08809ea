/*
 * Closes the goods-details screen when the attached view is tapped.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final GoodsDetailsActivity activity;

	CloseClickListener(GoodsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
