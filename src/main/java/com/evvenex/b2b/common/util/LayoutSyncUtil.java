/*
 * Attaches global layout listeners that copy one view's size onto another. The listeners are never
 * removed, so they run on every later layout of the observed view's tree.
 */
package com.evvenex.b2b.common.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LayoutSyncUtil {
	public static void syncWidthToLayout(LinearLayout layout, TextView textView) {
		ViewTreeObserver vto = layout.getViewTreeObserver();
		// The text view's width follows the layout's width plus 5 px.
		vto.addOnGlobalLayoutListener(new WidthSyncListener(textView,layout));
	}
	
	public static void syncImageSizeToText(TextView textView, ImageView imageView) {
		ViewTreeObserver vto = textView.getViewTreeObserver();
		// The image becomes a square as tall as the text view.
		vto.addOnGlobalLayoutListener(new HeightSyncListener(imageView,textView));
	}
}
