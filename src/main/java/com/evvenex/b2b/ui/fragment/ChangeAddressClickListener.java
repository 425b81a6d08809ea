package com.evvenex.b2b.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.ChangeAddressActivity;

/**
 * Opens the address change screen using Fragment1's context. No result is read back.
 */
class ChangeAddressClickListener implements View.OnClickListener {

	final Fragment1 fragment;

	ChangeAddressClickListener(Fragment1 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.context, ChangeAddressActivity.class);
		fragment.startActivity(intent);
	}
}
