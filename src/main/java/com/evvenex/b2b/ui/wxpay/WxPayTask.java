/*
 * WeChat payment: pay() puts the prepay id and amount into a PayReq and sends it through a WeChat
 * API object created for the context with a null app id. It then opens PaySuccessActivity with the
 * boolean that sendReq returns.
 */
package com.evvenex.b2b.ui.wxpay;

import android.content.Context;
import android.content.Intent;

import com.evvenex.b2b.ui.activity.PaySuccessActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付：把金额和prepay返回的流水号交给微信客户端，支付结果交给PaySuccessActivity
 */
public class WxPayTask {
	private final Context context;
	private final String amount;
	private final String transactionId;

	public WxPayTask(Context context, String amount, String transactionId) {
		this.context = context;
		this.amount = amount;
		this.transactionId = transactionId;
	}

	public void pay() {
		PayReq req = new PayReq();
		req.prepayId = transactionId;
		req.amount = amount;
		// The result that follows is sendReq's return value, read as soon as the request is sent.
		boolean paid = WXAPIFactory.createWXAPI(context, null).sendReq(req);
		// 已支付时PaySuccessActivity向后台确认支付(ActionPay默认为true)，未支付时它直接转到详情页
		Intent intent = new Intent(context, PaySuccessActivity.class);
		intent.putExtra("PayState", paid);
		intent.putExtra("PayResultStr", paid ? "付款成功啦！" : "付款失败！");
		context.startActivity(intent);
	}
}
