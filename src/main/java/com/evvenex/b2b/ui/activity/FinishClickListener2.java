package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * Closes the address screen.
 */
class FinishClickListener2 implements View.OnClickListener {
	ChangeAddressActivity activity;

	FinishClickListener2(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
