/*
 * On each broadcast it received, shows a short toast if NetworkUtil reports no connected network
 * (-1); connected states produce nothing.
 */
package com.evvenex.b2b.crashhandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evvenex.b2b.common.util.NetworkUtil;

/**
 * 网络变化监听: tells the user when the connection is gone.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only -1 triggers the toast; the unknown type 0 still counts as connected.
		if (NetworkUtil.getNetworkState(context) == -1) {
			Toast.makeText(context, "当前网络连接不可用！", Toast.LENGTH_SHORT).show();
		}
	}
}
