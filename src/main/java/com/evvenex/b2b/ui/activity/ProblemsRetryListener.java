/*
 * Reload button of ProblemsHandler's empty-list dialog. It calls the activity's loadProblems
 * through the handler's activity reference.
 */
package com.evvenex.b2b.ui.activity;

import android.content.DialogInterface;

class ProblemsRetryListener implements DialogInterface.OnClickListener {
	final ProblemsHandler handler;

	ProblemsRetryListener(ProblemsHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.loadProblems();
	}
}
