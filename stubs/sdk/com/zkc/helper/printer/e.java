/*
 * Stand-in for the Bluetooth printer SDK's printer helper (com.zkc.helper.printer.e): a printer
 * reached through Android's own BluetoothAdapter. Scanning finds the bonded devices, connecting
 * to one of them succeeds, and everything sent while connected is kept in readable form: text as
 * the printer decodes it (GB2312), commands and bytes as hex in brackets, images by their size.
 */
package com.zkc.helper.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class e {

	// status codes (getStatus)
	private static final int STATE_NONE = 0;
	private static final int STATE_CONNECTING = 2;
	private static final int STATE_CONNECTED = 3;
	private static final int STATE_LOST = 4;
	private static final int STATE_FAILED = 5;
	private static final int STATE_SCANOVER = 8;
	// messages to the state handler: what 1, the state in arg1
	private static final int MESSAGE_STATE = 1;
	private static final int MESSAGE_CONNECTED = 6;
	// message to the found handler: what 1, the device in obj
	private static final int MESSAGE_FOUND = 1;

	private static final Charset GB2312 = Charset.forName("GB2312");
	private static final StringBuilder printed = new StringBuilder();

	private final Handler stateHandler;
	private final Handler foundHandler;
	private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private final List<c> devices = new ArrayList<c>();
	private int status = STATE_NONE;
	private String address;

	/**
	 * @param stateHandler gets what 1 with the state in arg1 (2 connecting, 4 lost, 5 connect
	 *                     failed, 6 connected)
	 * @param foundHandler gets what 1 with each found device (c) in obj
	 */
	public e(Handler stateHandler, Handler foundHandler) {
		this.stateHandler = stateHandler;
		this.foundHandler = foundHandler;
	}

	/** Everything sent to the printer so far. */
	public static String getPrinted() {
		return printed.toString();
	}

	/** Whether Bluetooth is on. */
	public boolean isOpen() {
		return adapter.isEnabled();
	}

	/** Switches Bluetooth on. */
	public boolean init(Context context) {
		return adapter.enable();
	}

	/** Finds the bonded devices, reporting each to the found handler. */
	public void scan() {
		devices.clear();
		for (BluetoothDevice device : bonded()) {
			c found = new c(device.getName(), device.getAddress());
			devices.add(found);
			foundHandler.obtainMessage(MESSAGE_FOUND, found).sendToTarget();
		}
		status = STATE_SCANOVER;
	}

	public List<c> getDevices() {
		return devices;
	}

	/** Connects to the device with this address. */
	public boolean a(String mac) {
		status = STATE_CONNECTING;
		stateHandler.obtainMessage(MESSAGE_STATE, STATE_CONNECTING, -1).sendToTarget();
		// Unlike a real printer connection, no socket is opened here: any bonded address counts as
		// connected, even when that printer is switched off.
		if (isBonded(mac)) {
			address = mac;
			status = STATE_CONNECTED;
			stateHandler.obtainMessage(MESSAGE_STATE, MESSAGE_CONNECTED, -1).sendToTarget();
			return true;
		}
		status = STATE_FAILED;
		stateHandler.obtainMessage(MESSAGE_STATE, STATE_FAILED, -1).sendToTarget();
		return false;
	}

	/** The status code; a connection whose device is no longer reachable is reported lost. */
	public int getStatus() {
		if (status == STATE_CONNECTED && !isBonded(address)) {
			status = STATE_LOST;
			stateHandler.obtainMessage(MESSAGE_STATE, STATE_LOST, -1).sendToTarget();
		}
		return status;
	}

	public boolean sendCommand(byte[] command) {
		if (getStatus() != STATE_CONNECTED) {
			return false;
		}
		printed.append('[');
		for (int i = 0; i < command.length; i++) {
			printed.append(i == 0 ? "" : " ").append(String.format("%02X", command[i]));
		}
		printed.append(']');
		return true;
	}

	public boolean printText(String text) {
		if (getStatus() != STATE_CONNECTED) {
			return false;
		}
		// Nothing is written to a device. The text only makes a round trip through GB2312, so
		// characters GB2312 cannot encode are logged as the charset's replacement.
		printed.append(new String(text.getBytes(GB2312), GB2312));
		return true;
	}

	public boolean printImage(Bitmap image) {
		if (getStatus() != STATE_CONNECTED) {
			return false;
		}
		printed.append("[image ").append(image.getWidth()).append('x').append(image.getHeight()).append("]\n");
		return true;
	}

	/** The bonded devices while Bluetooth is on. */
	private Set<BluetoothDevice> bonded() {
		Set<BluetoothDevice> set = adapter.isEnabled() ? adapter.getBondedDevices() : null;
		return set != null ? set : new java.util.HashSet<BluetoothDevice>();
	}

	private boolean isBonded(String mac) {
		for (BluetoothDevice device : bonded()) {
			if (device.getAddress().equals(mac)) {
				return true;
			}
		}
		return false;
	}
}
