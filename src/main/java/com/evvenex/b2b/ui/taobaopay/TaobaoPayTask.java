/*
 * Alipay payment: pay() joins the order fields into a key="value" string, hands it to the SDK's
 * PayTask and opens PaySuccessActivity with the boolean it returns.
 */
package com.evvenex.b2b.ui.taobaopay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evvenex.b2b.ui.activity.PaySuccessActivity;

/**
 * 支付宝支付：把订单信息(流水号、标题、描述、金额)交给支付宝，支付结果交给PaySuccessActivity
 */
public class TaobaoPayTask {
	private final Context context;
	private final String subject;
	private final String body;
	private final String amount;
	private final String transactionId;

	public TaobaoPayTask(Context context, String subject, String body, String amount, String transactionId) {
		this.context = context;
		this.subject = subject;
		this.body = body;
		this.amount = amount;
		this.transactionId = transactionId;
	}

	public void pay() {
		// For example, transactionId "T1" and amount "12.50" give
		// out_trade_no="T1"&subject="…"&body="…"&total_fee="12.50".
		String orderInfo = "out_trade_no=\"" + transactionId + "\"&subject=\"" + subject + "\"&body=\"" + body
				+ "\"&total_fee=\"" + amount + "\"";
		// The context is cast to Activity, so a non-Activity context makes pay() throw
		// ClassCastException.
		boolean paid = new PayTask((Activity) context).pay(orderInfo);
		// 已支付时PaySuccessActivity向后台确认支付(ActionPay默认为true)，未支付时它直接转到详情页
		Intent intent = new Intent(context, PaySuccessActivity.class);
		intent.putExtra("PayState", paid);
		intent.putExtra("PayResultStr", paid ? "付款成功啦！" : "付款失败！");
		context.startActivity(intent);
	}
}
