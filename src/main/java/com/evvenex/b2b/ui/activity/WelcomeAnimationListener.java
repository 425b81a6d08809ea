package com.evvenex.b2b.ui.activity;

import android.view.animation.Animation;

import com.evvenex.b2b.common.util.LocationHelper;

/**
 * Starts locating once the splash fade-in ends; as the host of LocationResultCallback it gives
 * the result back to the welcome screen.
 */
class WelcomeAnimationListener implements Animation.AnimationListener {
	final WelcomeActivity activity;

	WelcomeAnimationListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Each time the animation ends, a new LocationHelper replaces the previous one. It shares
		// the welcome screen's progress dialog.
		activity.locationHelper = new LocationHelper(activity.context, activity.progressDialog,
				new LocationResultCallback(this));
		activity.locationHelper.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
