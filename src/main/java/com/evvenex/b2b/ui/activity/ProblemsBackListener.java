/*
 * Click listener that finishes the ProblemsActivity it was given.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class ProblemsBackListener implements View.OnClickListener {
	final ProblemsActivity activity;

	ProblemsBackListener(ProblemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
