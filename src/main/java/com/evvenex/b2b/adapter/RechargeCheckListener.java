/*
 * Keeps only one top-up radio checked. On a check it unchecks the previously selected button,
 * found by id in the activity, stores the new position and refreshes the list.
 */
package com.evvenex.b2b.adapter;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RadioButton;

class RechargeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final RechargeAdapter adapter;
	
	RechargeCheckListener(RechargeAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			if(RechargeAdapter.selectedPosition != -1) {
				// The cast requires the adapter's context to be an Activity.
				RadioButton radioButton = (RadioButton) ((Activity)adapter.context).findViewById(RechargeAdapter.selectedPosition);
				if(radioButton != null)
					radioButton.setChecked(false);
			}
			RechargeAdapter.selectedPosition = buttonView.getId();
			adapter.notifyDataSetChanged();
		}
	}

}
