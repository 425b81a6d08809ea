package com.evvenex.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/**
 * README's start, not a test: starts the ordering server's stand-in, launches the manifest's launcher under
 * Robolectric and prints each screen that opens with the texts it shows. The run's position is -Dlocation=lat,lon;
 * -Dsteps="type:login_phonenumber=13800138000; click:login_btn; ..." does steps one by one, each followed by a
 * printout: type:id=text, click:id, item:listId=position, dialog:button (-1 positive, -2 negative), back, wait:seconds.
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
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.isBlank()) {
				System.out.println("> " + step.trim());
				act(step.trim());
				settle();
			}
		}
		server.stop();
	}

	private void open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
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
		String[] at = System.getProperty("location", "31.17,121.43").split(",");
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(Double.parseDouble(at[0]));
		fix.setLongitude(Double.parseDouble(at[1]));
		for (int i = 0; i < 40; i++) {
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(50);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				open(next);
				return;
			}
			boolean topFinished = !screens.isEmpty() && top().isFinishing();
			for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
				if (screen.get().isFinishing()) {
					screens.remove(screen);
					screen.pause().stop().destroy();
				}
			}
			if (topFinished && !screens.isEmpty()) {
				screens.get(screens.size() - 1).restart().resume();
			}
		}
		print();
	}

	private Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	private void act(String step) throws Exception {
		String[] s = step.split("[:=]", 3);
		switch (s[0]) {
		case "type":
			((EditText) find(s[1])).setText(s[2]);
			break;
		case "click":
			find(s[1]).performClick();
			break;
		case "item":
			AdapterView<?> list = (AdapterView<?>) find(s[1]);
			int position = Integer.parseInt(s[2]);
			list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
			break;
		case "dialog":
			((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Integer.parseInt(s[1])).performClick();
			break;
		case "back":
			top().onBackPressed();
			break;
		case "wait":
			Thread.sleep(Long.parseLong(s[1]) * 1000);
			break;
		default:
			System.out.println("unknown step " + step);
		}
	}

	private View find(String id) {
		int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		View found = dialog != null && dialog.isShowing() ? dialog.findViewById(res) : null;
		return found != null ? found : top().findViewById(res);
	}

	private void print() {
		System.out.println("== " + (screens.isEmpty() ? "(no screen)" : top().getClass().getSimpleName()));
		if (!screens.isEmpty()) {
			texts(top().getWindow().getDecorView(), "  ");
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  [dialog]");
			texts(dialog.getWindow().getDecorView(), "    ");
		}
		if (ShadowToast.shownToastCount() > toastsShown) {
			System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
		}
		toastsShown = ShadowToast.shownToastCount();
	}

	private void texts(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
			System.out.println(indent + id + ((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
