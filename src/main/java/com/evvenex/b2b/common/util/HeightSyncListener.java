/*
 * On every global layout pass, makes the image a square whose side equals the text view's current
 * height. The cast needs the image's parent to be a LinearLayout.
 */
package com.evvenex.b2b.common.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final ImageView imageView;
	private final TextView textView;

	HeightSyncListener(ImageView imageView, TextView textView) {
		this.imageView = imageView;
		this.textView = textView;
	}

	@Override
	public void onGlobalLayout() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		lp.width = textView.getHeight();
		lp.height = textView.getHeight();
		imageView.setLayoutParams(lp);
	}

}
