/*
 * Handles the Integer prepay result for MyRemainingActivity and always dismisses the loading
 * dialog first. On 1 it starts WxPayTask or TaobaoPayTask, chosen by the activity's payType, with
 * its expenditure and transactionId. Any other code shows a failure alert.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.evvenex.b2b.ui.taobaopay.TaobaoPayTask;
import com.evvenex.b2b.ui.wxpay.WxPayTask;

class PayResultHandler extends Handler {
	final MyRemainingActivity activity;

	PayResultHandler(MyRemainingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.loadingDialog.dismiss();
		int payResult = (Integer) msg.obj;
		if (payResult == 1) {
			// A payType other than "wxapp" or "taobao" starts no payment and shows nothing.
			if ("wxapp".equals(activity.payType)) {
				WxPayTask wxPay = new WxPayTask(activity.context,
						activity.expenditure + "", activity.transactionId);

				wxPay.pay();
			} else if ("taobao".equals(activity.payType)) {
				TaobaoPayTask taobaoPay = new TaobaoPayTask(activity.context, "示例商城订单", "测试商品", activity.expenditure
						+ "", activity.transactionId);
				taobaoPay.pay();
			}
		} else {
			new AlertDialog.Builder(activity.context).setTitle("提示")
					.setMessage("提交失败！！！").setNegativeButton("确定", null).show();
		}
	}
}
