package com.evvenex.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/**
 * README's start, not a test: starts the ordering server's stand-in, launches the manifest's launcher under
 * Robolectric and prints each screen that opens with the texts it shows, its dialogs and popups included. The run's
 * position is -Dlocation=lat,lon (none: no fix); a paired Bluetooth printer is there, and what it received is
 * printed at the end. -Dsteps="type:login_phonenumber=13800138000; click:login_btn; ..." does steps one by one, each
 * followed by a printout: type:id=text, click:id (or click:text, a button made in code), click:id=n (the n-th shown
 * view with that id, such as a radio in a list's rows), item:listId=position, dialog:button (-1 positive,
 * -2 negative), back, wait:seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
	private final Context app = RuntimeEnvironment.getApplication();
	private int toastsShown;

	@Test
	public void start() throws Exception {
		OrderServer server = OrderServer.start(0);
		System.setProperty("b2b.baseUrl", server.baseUrl());
		BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(printer).setName("票据打印机");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(printer)));
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.isBlank()) {
				System.out.println("> " + step.trim());
				// Limit 3 keeps later separators in the text: "type:note=a:b" gives type, note and
				// "a:b", while "click:ok" gives two parts.
				act(step.trim().split("[:=]", 3));
				settle();
			}
		}
		System.out.println("[printer]\n" + com.zkc.helper.printer.e.getPrinted());
		server.stop();
	}

	private void open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// A finishing top is not paused here. settle pauses, stops and destroys it when it removes
		// it.
		if (!screens.isEmpty() && !top().isFinishing()) {
			// the screen it covers
			screens.get(screens.size() - 1).pause().stop();
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
		if (!controller.get().isFinishing()) {
			// as on a device, a screen that finishes in onCreate is not started
			controller.start().postCreate(null).resume().visible();
		}
		screens.add(controller);
		System.out.println("-> " + screen.getSimpleName());
		settle();
	}

	/** Lets the screens work for a few seconds, following every screen they open or close, then prints the top one. */
	private void settle() throws Exception {
		// A value without exactly one comma, such as -Dlocation=none, gives no fix.
		String[] at = System.getProperty("location", "31.17,121.43").split(",");
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		// 40 rounds of 100 ms looper time give 4 s of app time. The fix is sent every round so
		// that listeners registered late still get one.
		for (int i = 0; i < 40; i++) {
			if (at.length == 2) {
				fix.setLatitude(Double.parseDouble(at[0]));
				fix.setLongitude(Double.parseDouble(at[1]));
				shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() == null) {
				// another app's screen: a call, the share sheet
				System.out.println("-> " + next.getAction() + " " + (next.getData() != null ? next.getData() : ""));
			} else if (next != null) {
				open(next);
				// open settles the new screen itself and prints it, so this pass ends here.
				return;
			}
			ActivityController<? extends Activity> shown = screens.isEmpty() ? null : screens.get(screens.size() - 1);
			// Iterates over a copy because finished screens are removed from the list inside the
			// loop.
			for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
				if (screen.get().isFinishing()) {
					screens.remove(screen);
					(screen == shown ? screen.pause().stop() : screen).destroy();
				}
			}
			// The screen under a finished top comes back through restart and resume, as after back
			// on a device.
			if (shown != null && shown.get().isFinishing() && !screens.isEmpty()) {
				screens.get(screens.size() - 1).restart().resume();
			}
		}
		System.out.println("== " + (screens.isEmpty() ? "(no screen)" : top().getClass().getSimpleName()));
		for (View window : screens.isEmpty() ? new ArrayList<View>() : windows()) {
			texts(window, window == top().getWindow().getDecorView() ? "  " : "    [window] ");
		}
		// Only a toast that is new since the last printout is printed, and of several only the
		// latest.
		if (ShadowToast.shownToastCount() > toastsShown) {
			System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
		}
		toastsShown = ShadowToast.shownToastCount();
	}

	private Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	/** The top screen's window, then the shown dialogs and popups, topmost last. */
	private List<View> windows() {
		List<View> windows = new ArrayList<>(List.of(top().getWindow().getDecorView()));
		WindowManagerGlobal manager = WindowManagerGlobal.getInstance();
		for (String name : manager.getViewRootNames()) {
			View root = manager.getRootView(name);
			// Skips every screen's window, covered ones included, so only dialogs and popups are
			// added.
			if (root.isShown() && screens.stream().noneMatch(s -> s.get().getWindow().getDecorView() == root)) {
				windows.add(root);
			}
		}
		return windows;
	}

	private void act(String[] s) throws Exception {
		switch (s[0]) {
		case "type":
			((EditText) find(s[1], 0)).setText(s[2]);
			break;
		case "click":
			find(s[1], s.length > 2 ? Integer.parseInt(s[2]) : 0).performClick();
			break;
		case "item":
			AdapterView<?> list = (AdapterView<?>) find(s[1], 0);
			int position = Integer.parseInt(s[2]);
			// The position is the adapter's, headers included: on a list with one header view,
			// item:myList=1 clicks the first shop.
			list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
			break;
		case "dialog":
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Integer.parseInt(s[1])).performClick();
			break;
		case "back":
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				dialog.onBackPressed();
			} else {
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			break;
		case "wait":
			// Sleeps in real time only. The settle after each step runs the looper.
			Thread.sleep(Long.parseLong(s[1]) * 1000);
			break;
		default:
			System.out.println("unknown step " + s[0]);
		}
	}

	/** The n-th shown view with this id (the app's or Android's) or, when none has it, this text; topmost first. */
	private View find(String key, int n) {
		int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
		// Falls back to Android's own ids, such as an alert's button1.
		id = id != 0 ? id : app.getResources().getIdentifier(key, "id", "android");
		List<View> windows = windows();
		for (int i = windows.size() - 1; i >= 0; i--) {
			// The count n starts over in each window, so it counts views within one window only.
			View found = nth(windows.get(i), key, id, new int[] { n });
			if (found != null) {
				return found;
			}
		}
		throw new IllegalArgumentException("no shown view " + key);
	}

	private View nth(View view, String key, int id, int[] left) {
		if (!view.isShown()) {
			return null;
		}
		// A key that names an id never falls back to matching text. The counter drops only on
		// matches.
		if ((id != 0 ? view.getId() == id : view instanceof TextView && key.contentEquals(((TextView) view).getText()))
				&& left[0]-- == 0) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = nth(((ViewGroup) view).getChildAt(i), key, id, left);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private void texts(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Ids whose top byte is 0x7f are the app's resources. Other views print without an id
			// name.
			String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
			System.out.println(indent + id + ((TextView) view).getText().toString().replace('\n', ' '));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts(((ViewGroup) view).getChildAt(i), indent);
		}
	}
}
