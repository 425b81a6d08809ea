/*
 * Receives Bluetooth printer events on the UI thread for BlueToothSettingActivity. Message what 1
 * carries a connection state in arg1, and each state shows a toast. Message what 2 carries
 * received bytes in obj and updates the static fields d.a_ and d.b_.
 */
package com.evvenex.b2b.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evvenex.b2b.res.R;
import com.zkc.helper.printer.d;

@SuppressLint({ "HandlerLeak", "NewApi" })
class BluetoothMessageHandler extends Handler {
	final BlueToothSettingActivity activity;

	BluetoothMessageHandler(BlueToothSettingActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// arg1 2, 4, 5 and 6 show the str_connecting, str_lose, str_faileconnect and
		// str_succonnect strings; any other state is ignored.
		case 1:
			switch (msg.arg1) {
			case 2: {
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources()
								.getString(R.string.str_connecting),
						Toast.LENGTH_SHORT).show();
				break;

			}
			case 4: {
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources().getString(R.string.str_lose),
						Toast.LENGTH_SHORT).show();
				break;

			}
			case 5:
				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources().getString(
								R.string.str_faileconnect), Toast.LENGTH_SHORT)
						.show();
				break;
			case 6: {
				// On a successful connection, a fixed two-byte command goes through
				// PrintActivity's static printerHelper before the toast appears.
				byte[] sendTest = { (byte) 0x1b, (byte) 0x2b };
				PrintActivity.printerHelper.sendCommand( sendTest);

				Toast.makeText(
						activity.getApplicationContext(),
						activity.getResources().getString(
								R.string.str_succonnect), Toast.LENGTH_SHORT)
						.show();
				break;

			}
			default:
				break;
			}
			break;
		case 2:
			byte[] data = (byte[]) msg.obj;
			// Only the first byte is tested, so obj must hold at least one byte; 0x13 and 0x11 set
			// d.a_ and skip the text check.
			if (data[0] == 0x13) {
				d.a_ = true;
			} else if (data[0] == 0x11) {
				d.a_ = false;
			} else {
				// Other replies are read as text using the first arg1 bytes. A reply containing
				// "800" sets d.b_ to 72, one containing "580" sets it to 48, and any other reply
				// leaves it unchanged.
				String str = new String(data, 0, msg.arg1);
				if (str.contains("800"))
					d.b_ = 72;
				else if (str.contains("580"))
					d.b_ = 48;

			}
			break;

		}
		super.handleMessage(msg);
	}
}
