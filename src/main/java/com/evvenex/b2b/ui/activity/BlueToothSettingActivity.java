/*
 * Bluetooth receipt printing: onCreate creates the printer helper shared through PrintActivity
 * once, starts a poll thread and, while connected is false, opens PrintSettingActivity. Each
 * onResume, including the one on returning from that screen, prints the "PrintText" extra once the
 * helper reports status 3, then finishes.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.PrintHelper;

import java.util.List;

/**
 * 蓝牙打印机：创建打印机助手，显示连接状态，未连接时进入设备扫描页
 */
public class BlueToothSettingActivity extends Activity implements View.OnClickListener {
	public static volatile boolean connected = false;
	Handler handler = new Handler();
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_print_main_items);
		statusText = (TextView) findViewById(R.id.textView_state);
		findViewById(R.id.btn_bluetooth).setOnClickListener(this);
		// 打印机助手只创建一次，再次进入时保留已有的连接
		if (PrintActivity.printerHelper == null) {
			PrintActivity.printerHelper = new com.zkc.helper.printer.e(new BluetoothMessageHandler(this),
					new PrinterFoundHandler(this));
		}
		// Started on every onCreate, so each new instance of this screen starts another poll
		// thread.
		new BluetoothPollThread(this).start();
		if (!connected) {
			startActivity(new Intent(this, PrintSettingActivity.class));
		}
	}

	// 已连接时把订单小票送往打印机，再回到订单详情
	@Override
	protected void onResume() {
		super.onResume();
		// status 3 means the printer is connected
		if (PrintActivity.printerHelper.getStatus() == 3) {
			// Header, then receipt text, then QR code; finish() afterwards returns to the screen
			// that started this one.
			PrintHelper.printStoreHeader();
			PrintHelper.printText(getIntent().getStringExtra("PrintText"));
			PrintHelper.printQrCode(this);
			finish();
		}
	}

	// 连接打印机
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, PrintSettingActivity.class));
	}

	// 按地址判断设备是否已在列表中
	boolean containsDevice(List<com.zkc.helper.printer.c> list, com.zkc.helper.printer.c dev) {
		// Stops at the first element whose b equals dev's b; an empty list gives false.
		for (com.zkc.helper.printer.c device : list) {
			if (device.b.equals(dev.b)) {
				return true;
			}
		}
		return false;
	}
}
