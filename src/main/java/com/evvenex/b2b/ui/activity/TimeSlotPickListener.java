/*
 * Stores the time slot picked in CompleteOrderActivity's picker.
 */
package com.evvenex.b2b.ui.activity;

import com.evvenex.b2b.u.widget.PickerView;

class TimeSlotPickListener implements PickerView.OnPickListener {

	final CompleteOrderActivity activity;

	TimeSlotPickListener(CompleteOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String text) {
		// selectedTime is static, so every CompleteOrderActivity instance shares the last pick.
		CompleteOrderActivity.selectedTime = text;
	}
}
