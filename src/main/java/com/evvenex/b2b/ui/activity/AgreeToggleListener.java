package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.evvenex.b2b.res.R;

/**
 * Toggles the agreement icon and the pay button.
 */
class AgreeToggleListener implements View.OnClickListener {
	private final ImageView imageView;
	final MyRemainingActivity activity;

	AgreeToggleListener(MyRemainingActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		if (activity.agreementRefused) {
			imageView.setImageResource(R.drawable.agreed);
			// agreementRefused is passed before being flipped, so the button shows the old value: true
			// shows it with "agreed".
			activity.updateConfirmButton(activity.agreementRefused);
			activity.agreementRefused = false;
		} else {
			imageView.setImageResource(R.drawable.refused);
			activity.updateConfirmButton(activity.agreementRefused);
			activity.agreementRefused = true;
		}
	}
}
