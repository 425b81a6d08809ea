package com.evvenex.b2b.share;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享本应用: opens the share service's panel from the given activity.
 */
public class ShareManager {
	/**
	 * The activity is held for as long as this manager lives.
	 */
	private final Activity activity;
	private final UMSocialService shareService;

	public ShareManager(Activity activity, UMSocialService shareService) {
		this.activity = activity;
		this.shareService = shareService;
	}

	public void share() {
		// The text is fixed; which targets the panel offers depends on how shareService was set
		// up.
		shareService.openShare(activity, "推荐一款好用的订货应用给你!");
	}
}
