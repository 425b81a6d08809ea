/*
 * Tests receipt printing through a paired Bluetooth printer under Robolectric's shadow Bluetooth
 * adapter. Before each test a shadow device is bonded; connectThrough opens the printer screen,
 * which starts the device list while no printer is connected, and pickPrinter scans, picks the
 * device and waits for that list to finish. The printer screen is then stopped and restarted the
 * way a return from the list would drive it, after which the tests expect the receipt text to show
 * in e.getPrinted() and the screen to be finishing. The static connected flag and printerHelper
 * are cleared after each test so a connection does not carry over.
 */
package com.evvenex.b2b.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenex.b2b.JobTestBase;
import com.evvenex.b2b.res.R;
import com.zkc.helper.printer.e;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

public class PrintJobTest extends JobTestBase {
	/**
	 * The single bonded device; paired adds it to or removes it from the adapter's bonded set.
	 */
	private BluetoothDevice printer;

	@Before
	public void pairPrinter() {
		printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(printer).setName("票据打印机");
		paired(true);
	}

	@After
	public void dropPrinter() {
		// Both are static, so a connection left by one test would otherwise let the next one skip
		// the device list.
		PrintActivity.printerHelper = null;
		BlueToothSettingActivity.connected = false;
	}

	@Test
	public void printsTheReceiptOfAPlacedOrder() throws Exception {
		logIn();
		String code = placeCashOnDeliveryOrder(PHONE);
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class).setup().get();
		// Details opened with no extras are expected to show the order just placed; waiting on its
		// number confirms they have loaded.
		assertTrue(waitFor(() -> code.equals(((TextView) details.findViewById(R.id.orderNum)).getText().toString())));
		// Only the text after this length belongs to this test.
		int before = e.getPrinted().length();

		details.findViewById(R.id.btn_confirm_printer).performClick();
		Intent toPrinter = nextStarted();
		assertTrue(opened(toPrinter, BlueToothSettingActivity.class));
		ActivityController<BlueToothSettingActivity> printerScreen = connectThrough(toPrinter);

		assertTrue(printerScreen.get().isFinishing());
		String receipt = e.getPrinted().substring(before);
		// Passing the receipt as the message shows the printed text when the assertion fails.
		assertTrue(receipt, receipt.contains("定单号：" + code));
		// Tomato at 3.50 for 2 gives 7.0; with 1 apple at 9.90 the total is 7.00 + 9.90 = 16.90.
		assertTrue(receipt, receipt.contains("1.西红柿") && receipt.contains("3.50x2") && receipt.contains("7.0元"));
		assertTrue(receipt, receipt.contains("2.红富士苹果") && receipt.contains("9.90x1"));
		assertTrue(receipt, receipt.contains("总付金额：￥16.90"));
	}

	@Test
	public void showsConnectingConnectedAndLostAndPrintsAfterReconnecting() {
		Intent toPrinter = new Intent(RuntimeEnvironment.getApplication(), BlueToothSettingActivity.class)
				.putExtra("PrintText", "小票一\n");
		int before = e.getPrinted().length();
		connectThrough(toPrinter);
		// showedToast finds any toast shown, so the connecting message counts even though the
		// success toast followed it.
		assertTrue(ShadowToast.showedToast("正在连接打印机..."));
		assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
		assertTrue(BlueToothSettingActivity.connected);
		assertTrue(e.getPrinted().substring(before).contains("小票一"));

		// the printer goes away: the next print finds the connection lost and goes back to the device list
		paired(false);
		before = e.getPrinted().length();
		// A copy of the first intent with a new PrintText, so the second slip can be told apart
		// from the first.
		ActivityController<BlueToothSettingActivity> printerScreen = Robolectric.buildActivity(BlueToothSettingActivity.class,
				new Intent(toPrinter).putExtra("PrintText", "小票二\n")).setup();
		Intent toSettings = nextStarted();
		assertTrue(opened(toSettings, PrintSettingActivity.class));
		assertEquals("连接已断开", ShadowToast.getTextOfLatestToast());
		assertEquals("打印机未连接", ((TextView) printerScreen.get().findViewById(R.id.textView_state)).getText().toString());
		assertFalse(BlueToothSettingActivity.connected);
		// The screen stays open so it can print once a printer is chosen again.
		assertFalse(printerScreen.get().isFinishing());
		assertFalse(e.getPrinted().substring(before).contains("小票二"));

		// Pairing again before the device list opens lets the scan find the printer.
		paired(true);
		printerScreen.pause().stop();
		pickPrinter(toSettings);
		printerScreen.restart().resume();
		assertTrue(printerScreen.get().isFinishing());
		assertTrue(e.getPrinted().substring(before).contains("小票二"));
	}

	/**
	 * A destroyed device list must stop its status thread, and connecting must read the bonded
	 * devices on a thread other than the test's own.
	 */
	@Test
	public void deviceListConnectsOffTheUiThreadAndLeftEndsItsPolling() {
		ActivityController<PrintSettingActivity> left = Robolectric.buildActivity(PrintSettingActivity.class).setup();
		left.pause().stop().destroy();
		// The live threads are those in getAllStackTraces; the wait ends once none is a status
		// thread still tied to the destroyed activity.
		assertTrue(waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t instanceof PrintStatusThread && ((PrintStatusThread) t).activity == left.get())));
		// the threads that reach the paired printer: besides the UI thread's scan and status, the connect's own
		Set<Thread> reached = ConcurrentHashMap.newKeySet();
		// Every iteration over the bonded set records its thread; a concurrent set is needed
		// because background threads add to it.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singletonList(printer)) {
			@Override
			public Iterator<BluetoothDevice> iterator() {
				reached.add(Thread.currentThread());
				return super.iterator();
			}
		});
		connectThrough(new Intent(RuntimeEnvironment.getApplication(), BlueToothSettingActivity.class).putExtra("PrintText", "小票\n"));
		// With the test's own thread taken out, any thread left shows that the bonded devices were
		// read off it.
		reached.remove(Thread.currentThread());
		assertFalse(reached.isEmpty());
	}

	/** Opens the printer screen; while not connected it opens the device list, where the printer is scanned and picked. */
	private ActivityController<BlueToothSettingActivity> connectThrough(Intent toPrinter) {
		ActivityController<BlueToothSettingActivity> printerScreen = Robolectric.buildActivity(BlueToothSettingActivity.class,
				toPrinter).setup();
		Intent toSettings = nextStarted();
		assertTrue(opened(toSettings, PrintSettingActivity.class));
		// Stopping and then restarting and resuming mirrors the lifecycle the printer screen goes
		// through while the device list is in front and after it closes.
		printerScreen.pause().stop();
		pickPrinter(toSettings);
		printerScreen.restart().resume();
		return printerScreen;
	}

	private void pickPrinter(Intent toSettings) {
		PrintSettingActivity settings = Robolectric.buildActivity(PrintSettingActivity.class, toSettings).setup().get();
		TextView status = (TextView) settings.findViewById(R.id.tv_status);
		// Starts a scan; the status text changes to 扫描完成 when the scan ends.
		settings.findViewById(R.id.btn_add).performClick();
		assertTrue(waitFor(() -> "扫描完成".equals(status.getText().toString())));
		ListView devices = settings.getListView();
		// Row 0 is the only bonded device; its name comes from setName in pairPrinter.
		TextView row = (TextView) devices.getAdapter().getView(0, null, devices).findViewById(android.R.id.text1);
		assertEquals("票据打印机", row.getText().toString());
		// Picking the row connects to the printer and the list then finishes itself, with the
		// status showing the connection.
		devices.performItemClick(row, 0, 0);
		assertTrue(waitFor(settings::isFinishing));
		assertEquals("打印机已连接", status.getText().toString());
	}

	private void paired(boolean paired) {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(
				paired ? new HashSet<>(Collections.singletonList(printer)) : new HashSet<>());
	}
}
