package com.evvenex.b2b.u.widget;

/**
 * First-run guide; WelcomeActivity closes itself on restart once the guide is finished.
 */
public class GuideViewPager {
	/**
	 * Static, so every instance shares it, and it starts false again in each new process.
	 */
	public static boolean guideFinished;
}
