/*
 * On every global layout pass, sets the text view's width to the layout's width plus 5 px. The
 * cast needs the text view's parent to be a RelativeLayout.
 */
package com.evvenex.b2b.common.util;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WidthSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final TextView textView;
	private final LinearLayout layout;

	WidthSyncListener(TextView textView,LinearLayout layout) {
		this.textView = textView;
		this.layout = layout;
	}
	
	@Override
	public void onGlobalLayout() {
		RelativeLayout.LayoutParams tvlp = (RelativeLayout.LayoutParams) textView.getLayoutParams();
		// Setting the same width again would ask for another layout pass, without end.
		if (tvlp.width != layout.getWidth()+5) {
			tvlp.width = layout.getWidth()+5;
			textView.setLayoutParams(tvlp);
		}
	}

}
