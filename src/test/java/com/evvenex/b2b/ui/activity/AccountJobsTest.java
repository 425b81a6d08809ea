/*
 * Drives the app's account screens under Robolectric against the test server from JobTestBase:
 * launch and login, locating the nearest site at welcome, changing the delivery site, the account
 * tab, logout, password change, the FAQ list, sharing and the connectivity warning. Each test
 * builds activities with the base class's helpers, acts through their views as a user would, and
 * then checks started intents, toasts, dialogs and what was left in BaseSharedPreferences and the
 * static session flag. The private helpers at the end fill forms and read or tap list rows.
 * LocationHelper.countdown and the b2b.baseUrl system property are shared by every test, so the
 * @After method puts both back after each one.
 */
package com.evvenex.b2b.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.evvenex.b2b.JobTestBase;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LocationHelper;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.crashhandler.CrashHandler;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.u.sql.RecordManger;
import com.evvenex.b2b.ui.fragment.UserFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class AccountJobsTest extends JobTestBase {
	/**
	 * The application context and its preferences, fetched once per test instance; tests read the
	 * saved user, site and address through prefs.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(app);

	/**
	 * Runs after every test, because some tests shorten the locating timeout or point b2b.baseUrl
	 * at NOWHERE, and either change would otherwise carry into the next test.
	 */
	@After
	public void resetCountdown() {
		LocationHelper.countdown = 8;
		System.setProperty("b2b.baseUrl", server.baseUrl());
	}

	@Test
	public void launcherWithoutSessionOpensLogin() {
		// The launcher intent must resolve to WelcomeActivity; with no saved session that screen
		// finishes during create and starts the login screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).create().get();
		assertTrue(welcome.isFinishing());
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
	}

	@Test
	public void loginSavesSessionAndReturnsToWelcome() {
		UserLoginActivity login = show(UserLoginActivity.class, null);
		logInOn(login, PHONE, PASSWORD);
		assertTrue(opened(nextStarted(), WelcomeActivity.class));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		// The server's reply for PHONE gives user id 1, and the stored private key is the MD5 hex
		// of the typed password rather than the password itself.
		assertEquals(1, prefs.getUserId());
		assertEquals(Md5Hasher.md5Hex(PASSWORD), prefs.getUserPrivateKey());
		assertTrue(MyApplication.sessionActive);
	}

	@Test
	public void loginRefusesBadPhoneEmptyAndWrongPassword() {
		UserLoginActivity login = show(UserLoginActivity.class, null);
		// The three attempts run in this order: a phone the form's check rejects, an empty
		// password (both refused before any request), then a wrong password that only the server
		// refuses.
		logInOn(login, "12800138000", PASSWORD);
		assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
		logInOn(login, PHONE, "");
		assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
		logInOn(login, PHONE, "654321");
		toast("账户或密码错误");
		// The refused login starts nothing, leaves the key empty and keeps the session flag off.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("", prefs.getUserPrivateKey());
		assertFalse(MyApplication.sessionActive);
	}

	@Test
	public void welcomeLocatesAndOpensHomeAtNearestSite() {
		logIn();
		WelcomeActivity welcome = show(WelcomeActivity.class, null);
		// The fix is reported only after the screen has asked for updates, and the site with id 2
		// is expected as the nearest to this point.
		fix(31.196, 121.401);
		HomePageActivity home = next(HomePageActivity.class);
		assertEquals("古北新区", text(home, R.id.address));
		assertEquals(2, prefs.getSiteId());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void locateTimeoutOffersRetryOrHome() {
		logIn();
		prefs.saveSite(1, "康健新村");
		LocationHelper.countdown = 1; // the timeout's first tick ends it
		show(WelcomeActivity.class, null);
		AlertDialog failed = alert("定位失败，是否重新定位");
		// Set again before the retry, so the locate started by the positive button also times out
		// on its first tick and shows a second failure dialog.
		LocationHelper.countdown = 1;
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog again = alert("定位失败，是否重新定位");
		// The retry shows a new dialog instance rather than reopening the first one.
		assertNotSame(failed, again);
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(opened(nextStarted(), HomePageActivity.class));
		// A site name was saved before the screen opened, yet after choosing home at the failure
		// prompt the saved name is expected to be empty.
		assertEquals("", prefs.getSiteName());
	}

	@Test
	public void failedFixIsReportedOnceAndStopsLocating() {
		logIn();
		WelcomeActivity welcome = show(WelcomeActivity.class, null);
		// locationHelper is assigned some time after the screen is shown, so the test waits for it
		// before reporting a fix.
		assertTrue(waitFor(() -> welcome.locationHelper != null));
		Dialog locating = ShadowDialog.getLatestDialog();
		// The cast picks the AMapLocation overload of onLocationChanged; a null fix must show the
		// failure prompt and close the locating dialog captured just above.
		welcome.locationHelper.onLocationChanged((AMapLocation) null);
		alert("定位失败，是否重新定位");
		assertFalse(locating.isShowing());
	}

	@Test
	public void changeAddressPicksCityThenKeywordResult() {
		logIn();
		HomePageActivity home = home();
		// The cart is filled first so the test can check at the end that moving to another site
		// empties it.
		fillCart();
		home.findViewById(R.id.addressdown).performClick();
		ChangeAddressActivity change = next(ChangeAddressActivity.class);
		assertEquals(0, change.findViewById(R.id.recordListView).getLayoutParams().height); // no history rows
		change.findViewById(R.id.queryopencity).performClick();
		// The open-city list lives in a popup window, not in the activity's own view tree.
		ListView cities = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.openCity);
		// Waits for the city list to load before row 1 is tapped.
		settled();
		click(cities, 1);
		assertEquals("杭州市", text(change, R.id.search_city));
		((EditText) change.findViewById(R.id.search_edit)).setText("西溪&西湖"); // no site has this whole keyword
		change.findViewById(R.id.search_btn).performClick();
		settled();
		// A keyword that matches no site shows the searchFalse view.
		assertEquals(View.VISIBLE, change.findViewById(R.id.searchFalse).getVisibility());
		((EditText) change.findViewById(R.id.search_edit)).setText("西溪");
		change.findViewById(R.id.search_btn).performClick();
		settled();
		ListView sites = (ListView) change.findViewById(R.id.search_distributer);
		// The shorter keyword matches exactly one site in the chosen city.
		assertEquals(1, sites.getAdapter().getCount());
		click(sites, 0);
		assertTrue(opened(nextStarted(), HomePageActivity.class));
		assertEquals(3, prefs.getSiteId());
		assertEquals("西溪花园", prefs.getSiteName());
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		// Picking a site finishes both the old home screen and the change screen and starts a new
		// home screen.
		assertTrue(home.isFinishing() && change.isFinishing());
	}

	@Test
	public void changeAddressLocatesUsesAndClearsHistory() {
		// A history record is written before the screen opens, so the history list has one row to
		// show and later clear.
		new RecordManger(app).insertRecord(3, "西溪花园", "杭州市西湖区文二西路");
		logIn();
		home();
		ChangeAddressActivity change = show(ChangeAddressActivity.class, null);
		// An empty keyword is refused with a toast.
		change.findViewById(R.id.search_btn).performClick();
		assertEquals("请输入搜索内容!!!", ShadowToast.getTextOfLatestToast());
		change.findViewById(R.id.positioning).performClick();
		fix(31.196, 121.401);
		settled();
		ListView sites = (ListView) change.findViewById(R.id.search_distributer);
		// After the fix, the located sites are listed nearest first: site 2's name in row 0, site
		// 1's in row 1.
		assertEquals("古北新区", row(sites, 0, R.id.distributer));
		assertEquals("康健新村", row(sites, 1, R.id.distributer));
		ListView history = (ListView) change.findViewById(R.id.recordListView);
		assertEquals("西溪花园", row(history, 0, R.id.distributer));
		click(history, 0);
		assertTrue(opened(nextStarted(), HomePageActivity.class));
		assertEquals(3, prefs.getSiteId());
		// A second change screen must still show the history block until its clean button hides it
		// and empties the record table.
		ChangeAddressActivity again = show(ChangeAddressActivity.class, null);
		assertEquals(View.VISIBLE, again.findViewById(R.id.recordLayout).getVisibility());
		again.findViewById(R.id.cleanHistory).performClick();
		assertEquals(View.GONE, again.findViewById(R.id.recordLayout).getVisibility());
		assertTrue(new RecordManger(app).queryRecords().isEmpty());
	}

	@Test
	public void changeAddressClosesItsDialogWithNoOpenCityAndAfterAFailedSearch() throws Exception {
		logIn();
		ChangeAddressActivity change = show(ChangeAddressActivity.class, null);
		// seed returns the array the test server answers the city query from; emptying it in place
		// makes the query report failure, and the finally block puts every item back so later
		// tests see the full list.
		JSONArray cities = server.seed("cities");
		List<Object> open = new ArrayList<>();
		while (cities.length() > 0)
			open.add(cities.remove(0));
		try {
			change.findViewById(R.id.queryopencity).performClick();
			settled();
			assertEquals("已开通城市查询失败。", ShadowToast.getTextOfLatestToast());
		} finally {
			open.forEach(cities::put);
		}
		((EditText) change.findViewById(R.id.search_edit)).setText("康健");
		// While the base URL points at NOWHERE the first search fails; the second search, after
		// the URL is restored, must still fill the site list.
		System.setProperty("b2b.baseUrl", NOWHERE);
		change.findViewById(R.id.search_btn).performClick();
		settled();
		System.setProperty("b2b.baseUrl", server.baseUrl());
		change.findViewById(R.id.search_btn).performClick();
		settled();
		assertEquals("康健新村", row((ListView) change.findViewById(R.id.search_distributer), 0, R.id.distributer));
	}

	@Test
	public void accountTabShowsPhoneAndBalanceAndOpensRows() {
		logIn();
		HomePageActivity home = accountTab();
		assertEquals(PHONE, text(home, R.id.phonenumber));
		assertEquals(View.GONE, home.findViewById(R.id.logintext).getVisibility());
		// Parallel arrays: index i pairs an account-tab row with the activity that tapping it must
		// start.
		int[] rows = { R.id.myorder, R.id.buy_record_layout, R.id.myredpackage, R.id.myremaining_layout };
		Class<?>[] screens = { MyOrderActivity.class, BuyRecordActivity.class, RedPackageActivity.class,
				MyRemainingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void accountTabWithoutValidSessionSendsToLogin() {
		// a key the server no longer takes ends the session on this device
		prefs.saveUser(1, Md5Hasher.md5Hex("000000"), PHONE, true);
		// Forced on so the test can watch the tab turn it off after the server refuses the saved
		// key.
		MyApplication.sessionActive = true;
		HomePageActivity home = home();
		home.findViewById(R.id.myinformation_layout).performClick();
		assertTrue(waitFor(() -> !MyApplication.sessionActive));
		assertEquals(View.VISIBLE, home.findViewById(R.id.logintext).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.phonenumber).getVisibility());
		assertEquals("", prefs.getUserPrivateKey());
		// Once the session has ended, every row, the login button included, leads to the login
		// screen.
		for (int row : new int[] { R.id.loginbtn, R.id.myorder, R.id.buy_record_layout, R.id.myredpackage,
				R.id.myremaining_layout }) {
			home.findViewById(row).performClick();
			assertTrue(opened(nextStarted(), UserLoginActivity.class));
		}
	}

	@Test
	public void logoutClearsSessionAndCartAndLastsAfterRestart() throws Exception {
		logIn();
		// An address is saved so the test can check that logout clears it.
		prefs.saveAddress("桂林路100弄5号");
		dropSingletons(); // the app was restarted since the login
		HomePageActivity home = accountTab();
		fillCart();
		home.findViewById(R.id.cancel).performClick();
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
		assertTrue(home.isFinishing());
		assertFalse(MyApplication.sessionActive);
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		assertEquals("", prefs.getAddress());
		dropSingletons(); // and restarted again
		((MyApplication) app).onCreate();
		assertTrue(show(WelcomeActivity.class, null).isFinishing());
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
	}

	@Test
	public void changedPasswordIsTheOneTheNextLoginTakes() {
		logIn();
		HomePageActivity home = accountTab();
		home.findViewById(R.id.modify_password).performClick();
		ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
		try {
			// Old password PASSWORD, new and repeated password "abcd".
			changePassword(modify, PASSWORD, "abcd", "abcd");
			toast("修改成功");
			// After the change the saved key is the MD5 hex of the new password.
			assertEquals(Md5Hasher.md5Hex("abcd"), prefs.getUserPrivateKey());
			UserLoginActivity login = show(UserLoginActivity.class, null);
			// The old password is now refused and the new one is accepted.
			logInOn(login, PHONE, PASSWORD);
			toast("账户或密码错误");
			logInOn(login, PHONE, "abcd");
			assertTrue(opened(nextStarted(), WelcomeActivity.class));
		} finally {
			// Runs even when an assertion above fails: sets the server's password for user 1 back
			// to PASSWORD through a client signed with the new key, so other tests can still log
			// in.
			new RestClient("1", Md5Hasher.md5Hex("abcd")).put("User", "", null, Arrays.asList(
					new BasicNameValuePair("oldPassword", "abcd"), new BasicNameValuePair("newPassword", PASSWORD)));
		}
	}

	@Test
	public void filePayloadIsSentSigned() throws Exception {
		// The file body sets the old and the new password to the same value, so the server
		// accepting it leaves the password unchanged.
		Files.write(new File(Environment.getExternalStorageDirectory(), "1.data").toPath(),
				("&oldPassword=" + PASSWORD + "&newPassword=" + PASSWORD).getBytes(StandardCharsets.UTF_8));
		RestClient client = new RestClient("1", Md5Hasher.md5Hex(PASSWORD));
		client.putWithFilePayload("User", "", null, new ArrayList<>());
		// A "Success" of "1" in the reply means the server accepted the signed request.
		assertEquals("1", client.getResponseJson().getString("Success"));
	}

	@Test
	public void passwordChecksAndWrongOldPasswordKeepTheKey() {
		logIn();
		ModifyPasswordActivity modify = show(ModifyPasswordActivity.class, null);
		// Each case is old password, new password, repeated password and the expected toast:
		// missing old, 3 characters (under the 4 minimum), 21 characters (over the 20 maximum), a
		// mismatched repeat, and a wrong old password that only the server refuses.
		String[][] cases = { { "", "abcd", "abcd", "请输入原密码" }, { PASSWORD, "abc", "abc", "密码至少是4位" },
				{ PASSWORD, "abcdefghijklmnopqrstu", "abcdefghijklmnopqrstu", "密码最多是20位" },
				{ PASSWORD, "abcd", "abce", "两次输入的密码不一致" }, { "654321", "abcd", "abcd", "修改失败" } };
		for (String[] c : cases) {
			changePassword(modify, c[0], c[1], c[2]);
			toast(c[3]);
		}
		// After all five refusals the saved key still matches PASSWORD.
		assertEquals(Md5Hasher.md5Hex(PASSWORD), prefs.getUserPrivateKey());
	}

	@Test
	public void faqListsQuestionsAndAnswers() {
		logIn();
		HomePageActivity home = accountTab();
		home.findViewById(R.id.problemsLayout).performClick();
		ListView list = (ListView) next(ProblemsActivity.class).findViewById(R.id.problemsListView);
		// The server's FAQ list has three entries; the adapter fills after the load returns, hence
		// the wait.
		assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
		assertEquals("如何下单？", row(list, 0, R.id.problemText));
		assertEquals("货到付款、余额支付、微信支付和支付宝。", row(list, 1, R.id.answerText));
	}

	@Test
	public void faqFailedLoadOffersRetry() {
		// Set before the screen is shown, so its first load fails; the URL is restored before the
		// retry is pressed.
		System.setProperty("b2b.baseUrl", NOWHERE);
		ProblemsActivity problems = show(ProblemsActivity.class, null);
		AlertDialog failed = alert("数据加载失败,是否重新加载?");
		System.setProperty("b2b.baseUrl", server.baseUrl());
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) problems.findViewById(R.id.problemsListView);
		assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
	}

	@Test
	public void callCustomerServiceFromAccountTabAndLogin() {
		logIn();
		accountTab().findViewById(R.id.call).performClick();
		assertCallsService();
		show(UserLoginActivity.class, null).findViewById(R.id.call).performClick();
		assertCallsService();
	}

	@Test
	public void shareOpensShareSheetAndOtherResultsPass() {
		logIn();
		HomePageActivity home = accountTab();
		// The account tab's fragment, so its result handling can be called directly.
		UserFragment tab = (UserFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
		tab.onActivityResult(1, Activity.RESULT_OK, null); // before any share: passed by too
		home.findViewById(R.id.share).performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("推荐一款好用的订货应用给你!", send.getStringExtra(Intent.EXTRA_TEXT));
		tab.onActivityResult(1, Activity.RESULT_OK, null); // no SSO handler owns it: passed by
	}

	@Test
	public void homeWarnsOfLostConnectionAndAppInstallsCrashHandler() {
		// App start-up made the CrashHandler singleton the default uncaught-exception handler and
		// set MyApplication's instance to this context.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertSame(app, MyApplication.getInstance());
		logIn();
		home();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the connectivity broadcast makes the home screen show the
		// lost-connection toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		toast("当前网络连接不可用！");
	}

	/** The home screen at site 1. */
	private HomePageActivity home() {
		prefs.saveSite(1, "康健新村");
		return show(HomePageActivity.class, null);
	}

	/** The home screen's account tab, once it shows the balance. */
	private HomePageActivity accountTab() {
		HomePageActivity home = home();
		home.findViewById(R.id.myinformation_layout).performClick();
		// The balance text appears only after the server's account reply, so it marks the tab as
		// loaded.
		assertTrue(waitFor(() -> "当前余额200.00元".equals(text(home, R.id.myremaining_text))));
		return home;
	}

	/**
	 * Adds one item (id 101 at 3.50) so a later step can see the cart emptied.
	 */
	private static void fillCart() {
		Goods goods = new Goods();
		goods.setGoodsId(101);
		goods.setPrice("3.50");
		ShoppingCart.getInstance().addItem(goods);
	}

	/** Waits for the position request, then reports the position. */
	private void fix(double latitude, double longitude) {
		ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		// Waits until the app has asked the network provider for updates; a location simulated
		// before that would reach no listener.
		assertTrue(waitFor(() -> !locations.getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty()));
		Location at = new Location(LocationManager.NETWORK_PROVIDER);
		at.setLatitude(latitude);
		at.setLongitude(longitude);
		locations.simulateLocation(at);
	}

	private static void logInOn(UserLoginActivity login, String phone, String password) {
		((EditText) login.findViewById(R.id.login_phonenumber)).setText(phone);
		((EditText) login.findViewById(R.id.login_validation)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
	}

	private static void changePassword(ModifyPasswordActivity modify, String old, String password, String again) {
		((EditText) modify.findViewById(R.id.et_original_password)).setText(old);
		((EditText) modify.findViewById(R.id.et_new_password)).setText(password);
		((EditText) modify.findViewById(R.id.et_password_again)).setText(again);
		modify.findViewById(R.id.btn_save).performClick();
	}

	private static String row(ListView list, int position, int id) {
		// Builds a new row view from the adapter instead of reading a laid-out child, so rows off
		// screen can be read too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static void click(ListView list, int position) {
		// Taps the row at position, passing the position as the item id as well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}
}
