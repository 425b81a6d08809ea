/*
 * Advances HomeFragment's banner pager one page on each message with what 0, then reposts that
 * message 3000 ms later, so a single send keeps it cycling.
 */
package com.evvenex.b2b.ui.fragment;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final HomeFragment fragment;

	AutoScrollHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			int currentitem = fragment.bannerPager.getCurrentItem();
			fragment.bannerPager.setCurrentItem(currentitem + 1);
			fragment.autoScrollHandler.sendEmptyMessageDelayed(0,3000L);
			break;
		}
	}
}
