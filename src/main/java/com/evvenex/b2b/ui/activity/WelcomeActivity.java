/*
 * Shows the splash image with a fade-in that WelcomeAnimationListener follows. If no session is
 * active or the stored private key is empty, it opens UserLoginActivity and finishes. The
 * remaining setup still runs in that case. loadNearbyCommunities shows a dialog and runs
 * SiteListTask on a thread, and WelcomeSiteHandler receives the result. Back clears the site
 * preferences and goes to HomePageActivity.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.OrderDetail;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.LocationHelper;
import com.evvenex.b2b.u.widget.GuideViewPager;

import java.util.ArrayList;

public class WelcomeActivity extends Activity{
	protected static int displaySeconds=8;
	ArrayList<OrderDetail> communities;
	BaseSharedPreferences prefs;
	LocationHelper locationHelper;
	double latitude = 0;
	double longitude = 0;
	Context context;
	private ImageView splashImage;
	LoadingDialog progressDialog;
	private boolean navigated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		prefs =  BaseSharedPreferences.getInstance(getApplicationContext());
		// finish() does not end onCreate, so the dialog and splash image are still set up after
		// the redirect to login.
		if(!MyApplication.sessionActive || prefs.getUserPrivateKey() .equals("")){
					Intent intent = new Intent(this, UserLoginActivity.class);
					startActivity(intent);
					finish();
		}
		progressDialog = new LoadingDialog(this, false, false);
		getSharedPreferences(
				  "FIRST_FLAG", Context.MODE_PRIVATE);
		splashImage = (ImageView) findViewById(R.id.imageView);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// When the guide has already finished, returning to this screen closes it instead of
		// showing the splash again.
		if(GuideViewPager.guideFinished){
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The fade runs from 0.1 to full opacity over 1500 ms and restarts on each resume.
		AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(1500);
		context = getApplicationContext();
		animation.setAnimationListener(new WelcomeAnimationListener(this));
		splashImage.setAnimation(animation);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before leaving, back clears the site preferences and stops the location helper.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			prefs.clearPreferences(BaseSharedPreferences.sitePreferenceName);
			Intent intent = new Intent(WelcomeActivity.this,
					HomePageActivity.class);
			startActivity(intent);
			locationHelper.stop();
			finish();
		}
		// Returns true for every key, so no key press reaches the default handling.
		return true;
	}

	/**
	 * The dialog is shown before the thread starts; WelcomeSiteHandler receives the result of
	 * SiteListTask.
	 */
	final void loadNearbyCommunities() {
		progressDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u9644\u8fd1\u5c0f\u533a...");
		progressDialog.show();
		WelcomeSiteHandler handler = new WelcomeSiteHandler(this);
		new Thread(new SiteListTask(this, handler)).start();
	}

}
