/*
 * Click listener that closes its MyRemainingDetailsActivity by calling finish, whichever view was
 * clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class CloseDetailsListener implements View.OnClickListener {
	final MyRemainingDetailsActivity activity;

	CloseDetailsListener(MyRemainingDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
