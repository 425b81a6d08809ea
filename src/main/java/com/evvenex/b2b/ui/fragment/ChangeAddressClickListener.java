package com.evvenex.b2b.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.ChangeAddressActivity;

/**
 * Opens the address change screen using HomeFragment's context. No result is read back.
 */
class ChangeAddressClickListener implements View.OnClickListener {

	final HomeFragment fragment;

	ChangeAddressClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.context, ChangeAddressActivity.class);
		fragment.startActivity(intent);
	}
}
