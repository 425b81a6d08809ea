/*
 * Closes the address screen by finishing its activity when the attached view is clicked.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class AddressBackListener implements View.OnClickListener {
	ChangeAddressActivity activity;

	AddressBackListener(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
