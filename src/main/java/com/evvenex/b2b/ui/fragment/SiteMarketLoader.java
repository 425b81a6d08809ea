/*
 * Fetches SiteMarket for the fragment's siteId, converts the JSON reply with handleMerchants and
 * sends the result to the given handler in msg.obj.
 */
package com.evvenex.b2b.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.net.RestClient;

import org.json.JSONObject;

class SiteMarketLoader implements Runnable {
	final HomeFragment fragment;
	private final Handler handler;

	SiteMarketLoader(HomeFragment fragment, Handler handler) {
		this.fragment = fragment;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// If any step throws, no message is sent and the handler is never told.
			RestClient client = new RestClient();
			client.get("SiteMarket", fragment.siteId + "", null);
			JSONObject rootObj = client.getResponseJson();
			Message msg = new Message();
			msg.obj = fragment.handleMerchants(rootObj);
			msg.setTarget(handler);
			handler.sendMessage(msg);
		} catch (Exception e) {
		}
	}
}
