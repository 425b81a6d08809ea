/*
 * Click listener that finishes the RedPackageActivity it was given.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class RedPackageBackListener implements View.OnClickListener {
	final RedPackageActivity activity;

	RedPackageBackListener(RedPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
