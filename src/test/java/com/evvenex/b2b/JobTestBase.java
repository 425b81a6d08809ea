package com.evvenex.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.ui.activity.MyApplication;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import orderserver.OrderServer;

/**
 * Base of the job tests: the ordering server's stand-in runs for the test class on a free port, and the app's
 * singletons, which outlive a test in Robolectric's sandbox, are dropped after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";
	protected static OrderServer server;

	@BeforeClass
	public static void startServer() {
		server = OrderServer.start(0);
		System.setProperty("b2b.baseUrl", server.baseUrl());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void dropSingletons() throws Exception {
		ShoppingCart.getInstance().clear();
		Field prefs = BaseSharedPreferences.class.getDeclaredField("instance");
		prefs.setAccessible(true);
		prefs.set(null, null);
	}

	/** Saves the seed user's session as a login does. */
	public static void logIn() {
		BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication())
				.saveUser(1, Md5Hasher.md5Hex(PASSWORD), PHONE, true);
		MyApplication.sessionActive = true;
	}

	/** Runs the main looper, moving its clock on, until the condition holds; five seconds at most. */
	public static boolean waitFor(BooleanSupplier condition) {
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
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	public static boolean opened(Intent intent, Class<? extends Activity> screen) {
		return intent != null && screen.getName().equals(intent.getComponent().getClassName());
	}
}
