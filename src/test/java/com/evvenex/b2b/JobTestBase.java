package com.evvenex.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.MyApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/**
 * Base of the job tests: the ordering server's stand-in runs for the test class on a free port, and the app's
 * singletons, which outlive a test in Robolectric's sandbox, are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";
	/** A base URL where nothing answers. */
	public static final String NOWHERE = "http://127.0.0.1:1/";
	protected static OrderServer server;

	@BeforeClass
	public static void startServer() {
		server = OrderServer.start(0);
		// Set once per test class, after its server has a port, so each class points b2b.baseUrl
		// at its own server.
		System.setProperty("b2b.baseUrl", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void dropSingletons() throws Exception {
		ShoppingCart.getInstance().clear();
		// Robolectric gives each test a new application. Clearing the cached instance makes the
		// next getInstance build one for it instead of keeping the last test's.
		Field prefs = BaseSharedPreferences.class.getDeclaredField("instance");
		prefs.setAccessible(true);
		prefs.set(null, null);
	}

	/** Saves the seed user's session as a login does. */
	public static void logIn() {
		BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication())
				.saveUser(1, Md5Hasher.md5Hex(PASSWORD), PHONE, true);
		// Screens check this flag, not the saved user, so both must be set.
		MyApplication.sessionActive = true;
	}

	/**
	 * Places an order (cash on delivery) with the app's own requests, as the cart and the checkout screen do, with
	 * this contact phone; saves its id as the order to show and gives its code.
	 */
	public static String placeCashOnDeliveryOrder(String mobile) throws Exception {
		BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
		RestClient rest = new RestClient(prefs.getUserId() + "", prefs.getUserPrivateKey());
		rest.post("UserOrder", null, null, Arrays.asList(new BasicNameValuePair("siteId", "1"),
				new BasicNameValuePair("orderList", "1:101,2;103,1"), new BasicNameValuePair("channel", "Android")));
		// Here CallInfo is an array, and its first entry is the order just created.
		JSONObject order = rest.getResponseJson().getJSONArray("CallInfo").getJSONObject(0);
		rest.put("UserOrder", order.getString("id"), null, Arrays.asList(new BasicNameValuePair("action", "update"),
				new BasicNameValuePair("distributerId", "0"), new BasicNameValuePair("contact", "张三"),
				new BasicNameValuePair("mobile", mobile), new BasicNameValuePair("address", "桂林路100弄5号301室"),
				new BasicNameValuePair("remark", ""), new BasicNameValuePair("delivery", "2"),
				new BasicNameValuePair("payment", "1"), new BasicNameValuePair("appointment", "2030-01-02 09:00-10:00"),
				new BasicNameValuePair("voucherId", "")));
		// The order id is saved only once the update has succeeded.
		assertEquals("1", rest.getResponseJson().getString("Success"));
		prefs.saveOrderId(order.getInt("id"));
		return order.getString("ordercode");
	}

	/** Runs the main looper, moving its clock on, until the condition holds; five seconds at most. */
	public static boolean waitFor(BooleanSupplier condition) {
		// 250 rounds of 20 ms looper time give 5 s of app time. The real 20 ms sleeps let loader
		// threads run, so a miss takes about 10 s of wall time.
		for (int i = 0; i < 250; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	/** The next activity the app started, once one is started. */
	public static Intent nextStarted() {
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call sees the next start.
		// The array carries the result out of the lambda.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	public static boolean opened(Intent intent, Class<? extends Activity> screen) {
		return intent != null && screen.getName().equals(intent.getComponent().getClassName());
	}

	/** Builds a screen as a device would: one that finishes in onCreate is not started. */
	public static <T extends Activity> T show(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
		if (!controller.get().isFinishing()) {
			controller.start().postCreate(null).resume().visible();
		}
		return controller.get();
	}

	/** The next screen the app started, which must be this one, shown as a device would. */
	public static <T extends Activity> T next(Class<T> screen) {
		Intent intent = nextStarted();
		// The message shows the intent that came instead, or "null" when none came within the
		// wait.
		assertTrue(String.valueOf(intent), opened(intent, screen));
		return show(screen, intent);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Waits until the loading dialog is closed. */
	public static void settled() {
		// Looks only at the latest dialog, so a dialog shown after the loading one is checked
		// instead. A dialog must have been shown before.
		assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
	}

	/** The shown call dialog offers customer service's number, and its positive button calls it. */
	public static void assertCallsService() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("4000-000-000", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialed URI drops the dashes of the shown number.
		assertEquals("tel:4000000000", call.getDataString());
	}

	/** The shown alert, once it shows with this message. */
	public static AlertDialog alert(String message) {
		AlertDialog[] shown = new AlertDialog[1];
		assertTrue(message, waitFor(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& shown[0].isShowing() && message.equals(shadowOf(shown[0]).getMessage().toString())));
		return shown[0];
	}

	/** Waits for the toast with this text. */
	public static void toast(String text) {
		assertTrue(text, waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
	}

	/** The titles of the order details' action buttons. */
	public static List<String> buttons(Activity details) {
		ViewGroup bar = details.findViewById(R.id.bottom);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < bar.getChildCount(); i++) {
			titles.add(((TextView) bar.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	/** The order details' action button with this title, or null while it has none. */
	public static View button(Activity details, String title) {
		// A missing title gives index -1, and getChildAt returns null for it.
		return ((ViewGroup) details.findViewById(R.id.bottom)).getChildAt(buttons(details).indexOf(title));
	}
}
