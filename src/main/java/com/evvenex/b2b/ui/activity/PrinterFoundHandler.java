/*
 * Collects printer devices reported with what 1 into the static PrintSettingActivity.deviceList.
 * It creates the list on first use and skips null devices and ones containsDevice already finds
 * there; other what codes are ignored.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class PrinterFoundHandler extends Handler {
	final BlueToothSettingActivity activity;

	PrinterFoundHandler(BlueToothSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// 搜索到打印设备
			com.zkc.helper.printer.c foundDevice = (com.zkc.helper.printer.c) msg.obj;
			if (foundDevice != null) {
				// The list is static, shared state, created lazily here.
				if (PrintSettingActivity.deviceList == null) {
					PrintSettingActivity.deviceList = new ArrayList<com.zkc.helper.printer.c>();
				}
				// 判断在已经保存的设备列表里面是否已存在该设备
				if (!activity.containsDevice(
						PrintSettingActivity.deviceList, foundDevice)) {
					PrintSettingActivity.deviceList.add(foundDevice);
				}
			}
			break;
		}
	}
}
