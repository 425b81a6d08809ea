/*
 * Drives the app's payment flows under Robolectric: paying an order from the account balance, by
 * Alipay or by WeChat, topping up the balance, and checking how balance details list successful
 * and failed entries. Each test logs in, builds an order through orderForm and checkout, then
 * follows the screens each click starts, using next and waitFor from JobTestBase until the
 * expected view appears. The SDK classes' static paid flags decide whether a payment succeeds, and
 * the adapters keep static selected rows, so resetPayments puts them back after every test. The
 * balance is read through the recharge screen before and after a payment and compared against the
 * 45.00 price of one bag.
 */
package com.evvenex.b2b.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.evvenex.b2b.JobTestBase;
import com.evvenex.b2b.adapter.PayTypeAdapter;
import com.evvenex.b2b.adapter.RechargeAdapter;
import com.evvenex.b2b.adapter.TimeAdapter;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.res.R;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PayJobsTest extends JobTestBase {
	/**
	 * Static fields live on after a test method ends, so without this the next test could start
	 * with a payment already marked paid or a non-default row chosen in the pay type, time or
	 * recharge list.
	 */
	@After
	public void resetPayments() {
		// Tests set these flags to true just before paying by Alipay or WeChat; unpaidOrder and
		// the failed-recharge test rely on false to leave a payment unpaid.
		WXAPIFactory.setPaid(false);
		PayTask.setPaid(false);
		PayTypeAdapter.selectedPosition = 0;
		TimeAdapter.selectedPosition = 0;
		RechargeAdapter.selectedPosition = 0;
	}

	/**
	 * One bag paid from the balance at checkout: the order becomes receivable, the balance drops
	 * by exactly 45, and the newest balance entry names the order.
	 */
	@Test
	public void payFromBalanceAtCheckout() {
		logIn();
		float before = balance();
		PaySuccessActivity result = checkout(1, "余额支付", PaySuccessActivity.class);
		assertEquals("付款成功啦！", text(result, R.id.result_text));
		result.findViewById(R.id.queryorder_btn).performClick();
		MyOrderDetailsActivity order = next(MyOrderDetailsActivity.class);
		// Details load asynchronously; the confirm-receipt button appearing in place of the pay
		// button is what shows the paid state.
		assertTrue(waitFor(() -> button(order, "确认收货") != null));
		assertNull(button(order, "立即支付"));
		MyRemainingDetailsActivity details = balanceDetails();
		// Locale.US keeps a dot as the decimal separator whatever the default locale, e.g. a
		// balance of 200.0 must read "155.00元".
		assertEquals(String.format(Locale.US, "%.2f元", before - 45), text(details, R.id.remaining_text));
		// The test expects the payment it just made as the first row of the details list.
		View payment = ((ListView) details.findViewById(R.id.myListView)).getChildAt(0);
		assertEquals("订单消费 订单号:" + text(order.pageState, R.id.orderNum), text(payment, R.id.ordercode_text));
		assertEquals("-45.00元", text(payment, R.id.amount_text));
		assertEquals("成功", text(payment, R.id.type_text));
		// A successful entry's state is drawn in the welcome background colour, unlike the red
		// used for failed ones in unpaidRechargeShowsAsFailedInBalanceDetails.
		assertEquals(app().getColor(R.color.welcome_bg), ((TextView) payment.findViewById(R.id.type_text)).getCurrentTextColor());
	}

	/**
	 * Pays an unpaid order from its details page, where the pay dialog offers the balance first
	 * and has it checked.
	 */
	@Test
	public void payFromBalanceInDetails() {
		logIn();
		float before = balance();
		MyOrderDetailsActivity order = unpaidOrder(1);
		button(order, "立即支付").performClick();
		Dialog pay = payDialog();
		assertTrue(((CompoundButton) pay.findViewById(R.id.pay_remaining)).isChecked());
		// The dialog shows the float as plain concatenation, so 200.0 appears as "余额:200.0元"
		// rather than with two decimals.
		assertEquals("余额:" + before + "元", text(pay.getWindow().getDecorView(), R.id.remaining_text));
		pay.findViewById(R.id.paynowBtn).performClick();
		PaySuccessActivity result = next(PaySuccessActivity.class);
		assertEquals("付款成功啦！", text(result, R.id.result_text));
		result.findViewById(R.id.back_btn).performClick();
		MyOrderDetailsActivity paid = next(MyOrderDetailsActivity.class);
		assertTrue(waitFor(() -> button(paid, "确认收货") != null));
		// The 0.001 delta absorbs float rounding between the parsed balance and before - 45.
		assertEquals(before - 45, balance(), 0.001);
	}

	/**
	 * Builds an order the balance can just cover, opens its pay dialog, then spends from the
	 * balance elsewhere so the open dialog is out of date when its pay button is pressed.
	 */
	@Test
	public void shortBalanceIsRefused() {
		logIn();
		// With a balance of 200, 200 / 45 truncates to 4 bags, i.e. 180.00, which the balance
		// covers; the one-bag checkout below then leaves 155, too little for 180.
		MyOrderDetailsActivity order = unpaidOrder((int) (balance() / 45));
		button(order, "立即支付").performClick();
		Dialog covered = payDialog();
		// another order paid from the balance meanwhile (another phone) leaves too little for this one
		checkout(1, "余额支付", PaySuccessActivity.class);
		covered.findViewById(R.id.paynowBtn).performClick();
		toast("余额支付失败");
		// The refused order stays unpaid; it is reopened from the order list to check that a fresh
		// pay dialog now sees the short balance.
		MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		ListView list = orders.findViewById(R.id.myorder_list);
		// More than one row means both orders have loaded; row 1 is the one expected to still
		// carry the pay button.
		assertTrue(waitFor(() -> list.getAdapter().getCount() > 1));
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		MyOrderDetailsActivity again = next(MyOrderDetailsActivity.class);
		assertTrue(waitFor(() -> button(again, "立即支付") != null));
		button(again, "立即支付").performClick();
		Dialog pay = payDialog();
		// With too little balance the balance option is hidden, its label becomes the top-up
		// prompt and WeChat is checked as the default instead.
		assertEquals(View.GONE, pay.findViewById(R.id.pay_remaining).getVisibility());
		assertEquals("当前余额不足,请充值", text(pay.getWindow().getDecorView(), R.id.remaining_text));
		assertTrue(((CompoundButton) pay.findViewById(R.id.pay_wx)).isChecked());
	}

	@Test
	public void payByAlipay() {
		logIn();
		MyOrderDetailsActivity order = unpaidOrder(2);
		// Set before the click so the Alipay payment the dialog starts reports success.
		PayTask.setPaid(true);
		button(order, "立即支付").performClick();
		Dialog pay = payDialog();
		pay.findViewById(R.id.pay_zfb).performClick();
		pay.findViewById(R.id.paynowBtn).performClick();
		assertPaidThroughResult();
	}

	/**
	 * Pays by WeChat directly from the order form instead of through a pay dialog on the details
	 * page.
	 */
	@Test
	public void payByWeChat() {
		logIn();
		CompleteOrderActivity form = orderForm(2, "微信支付");
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.applicationInfo = new ApplicationInfo();
		weChat.applicationInfo.packageName = "com.tencent.mm";
		// Makes a package with the WeChat package name appear installed to the app's package
		// manager before the confirm click.
		shadowOf(app().getPackageManager()).installPackage(weChat);
		WXAPIFactory.setPaid(true);
		form.findViewById(R.id.completeorder_confirm).performClick();
		assertPaidThroughResult();
	}

	/**
	 * Tops up 100 by Alipay, where that amount adds a bonus of 10, and checks the toggle on the
	 * agreement, the new balance and the top-up entry.
	 */
	@Test
	public void recharge() {
		logIn();
		MyRemainingActivity screen = remainingScreen();
		float before = Float.parseFloat(text(screen, R.id.remaining_text).replace("元", ""));
		ListView roles = screen.findViewById(R.id.myRemainingList);
		assertEquals("100", text(roles.getChildAt(1), R.id.topup_amount));
		assertEquals("(充100送10)", text(roles.getChildAt(1), R.id.topup_present));
		// Row 0 has no bonus, so its bonus label is hidden.
		assertEquals(View.GONE, roles.getChildAt(0).findViewById(R.id.topup_present).getVisibility());
		// the adapter gives each row's radio its position as id
		((CompoundButton) roles.getChildAt(1).findViewById(1)).performClick();
		// The rows act as one single-choice group: checking row 1 unchecks row 0.
		assertFalse(((CompoundButton) roles.getChildAt(0).findViewById(0)).isChecked());
		screen.findViewById(R.id.pay_zfb_btn).performClick();
		PayTask.setPaid(true);
		// The agreement starts accepted; this first tap withdraws it, the confirm button shows the
		// agree_normal background and pressing it opens nothing.
		screen.findViewById(R.id.agreement_img).performClick();
		assertEquals(R.drawable.agree_normal, shadowOf(screen.findViewById(R.id.determine_btn).getBackground()).getCreatedFromResId());
		screen.findViewById(R.id.determine_btn).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A second tap accepts the agreement again and the confirm button goes back to
		// confirm_seleted.
		screen.findViewById(R.id.agreement_img).performClick();
		assertEquals(R.drawable.confirm_seleted, shadowOf(screen.findViewById(R.id.determine_btn).getBackground()).getCreatedFromResId());
		screen.findViewById(R.id.determine_btn).performClick();
		// After paying, the result screen is started first, then the balance details that the test
		// inspects.
		next(PaySuccessActivity.class);
		MyRemainingDetailsActivity details = next(MyRemainingDetailsActivity.class);
		assertTrue(waitFor(() -> ((ListView) details.findViewById(R.id.myListView)).getChildCount() > 0));
		// The amount and the bonus both reach the balance: 100 + 10 = 110 on top of the balance
		// read at the start.
		assertEquals(String.format(Locale.US, "%.2f元", before + 110), text(details, R.id.remaining_text));
		View row = ((ListView) details.findViewById(R.id.myListView)).getChildAt(0);
		assertEquals("余额充值", text(row, R.id.ordercode_text));
		assertEquals("+100.00(赠10元)", text(row, R.id.amount_text));
		assertEquals("成功", text(row, R.id.type_text));
	}

	/**
	 * A top-up confirmed with a session that no longer authenticates must leave the recharge
	 * screen's content shown rather than stuck hidden.
	 */
	@Test
	public void failedRechargeStepLeavesTheScreenUsable() {
		logIn();
		MyRemainingActivity screen = remainingScreen();
		screen.findViewById(R.id.pay_zfb_btn).performClick();
		staleSession();
		screen.findViewById(R.id.determine_btn).performClick();
		settled();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bglayout).getVisibility());
	}

	/**
	 * A top-up by Alipay with the paid flag left false: the result screen finishes itself, the
	 * balance is unchanged and the entry is listed as failed.
	 */
	@Test
	public void unpaidRechargeShowsAsFailedInBalanceDetails() {
		logIn();
		MyRemainingActivity screen = remainingScreen();
		String balance = text(screen, R.id.remaining_text);
		screen.findViewById(R.id.pay_zfb_btn).performClick();
		screen.findViewById(R.id.determine_btn).performClick();
		assertTrue(next(PaySuccessActivity.class).isFinishing());
		MyRemainingDetailsActivity details = next(MyRemainingDetailsActivity.class);
		assertTrue(waitFor(() -> ((ListView) details.findViewById(R.id.myListView)).getChildCount() > 0));
		assertEquals(balance, text(details, R.id.remaining_text));
		View row = ((ListView) details.findViewById(R.id.myListView)).getChildAt(0);
		assertFalse(text(row, R.id.inserttime_text).isEmpty());
		assertEquals("余额充值", text(row, R.id.ordercode_text));
		// 50.00 is the amount of row 0, the selection that resetPayments restores.
		assertEquals("+50.00元", text(row, R.id.amount_text));
		assertEquals("失败", text(row, R.id.type_text));
		// A failed entry shows its amount in red.
		assertEquals(app().getColor(R.color.color_red), ((TextView) row.findViewById(R.id.amount_text)).getCurrentTextColor());
	}

	/**
	 * A balance-details load that fails offers a reload; logging in again before accepting lets
	 * the reload succeed and close every dialog.
	 */
	@Test
	public void failedBalanceDetailsLoadOffersReload() {
		logIn();
		staleSession();
		MyRemainingDetailsActivity details = Robolectric.buildActivity(MyRemainingDetailsActivity.class).setup().get();
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
		assertEquals("数据加载失败,是否重新加载?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// Restores the working session while the reload prompt is still open, so the reload it
		// triggers can pass.
		logIn();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> text(details, R.id.remaining_text).endsWith("元")));
		assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
	}

	/**
	 * An Alipay top-up left without a result before an order payment must not stop that payment
	 * from reporting success, both from the details page and at checkout.
	 */
	@Test
	public void abandonedRechargeLeavesOrderPaymentsAlone() {
		logIn();
		MyOrderDetailsActivity order = unpaidOrder(2);
		abandonRecharge();
		PayTask.setPaid(true);
		button(order, "立即支付").performClick();
		Dialog pay = payDialog();
		pay.findViewById(R.id.pay_zfb).performClick();
		pay.findViewById(R.id.paynowBtn).performClick();
		PaySuccessActivity result = next(PaySuccessActivity.class);
		assertTrue(waitFor(() -> result.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE));
		abandonRecharge();
		PaySuccessActivity atCheckout = checkout(2, "支付宝支付", PaySuccessActivity.class);
		assertTrue(waitFor(() -> atCheckout.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE));
		assertEquals("付款成功啦！", text(atCheckout, R.id.result_text));
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Confirms a recharge by Alipay whose result never comes back to the app. */
	private static void abandonRecharge() {
		MyRemainingActivity screen = remainingScreen();
		screen.findViewById(R.id.pay_zfb_btn).performClick();
		screen.findViewById(R.id.determine_btn).performClick();
		// The intent is only checked and never built into an activity, so the result screen never
		// runs and the top-up stays pending.
		assertTrue(opened(nextStarted(), PaySuccessActivity.class));
	}

	/**
	 * Overwrites the saved user 1 with the MD5 of a fixed password; the tests that call this then
	 * expect server calls to fail until logIn runs again.
	 */
	private static void staleSession() {
		BaseSharedPreferences.getInstance(app()).saveUser(1, Md5Hasher.md5Hex("654321"), PHONE, true);
	}

	private static MyRemainingActivity remainingScreen() {
		MyRemainingActivity screen = Robolectric.buildActivity(MyRemainingActivity.class).setup().get();
		// The main layout becomes visible only once the screen has loaded, which balance and the
		// top-up tests rely on before reading it.
		assertTrue(waitFor(() -> screen.findViewById(R.id.bglayout).getVisibility() == View.VISIBLE));
		return screen;
	}

	/** The balance as the recharge screen shows it. */
	private static float balance() {
		MyRemainingActivity screen = remainingScreen();
		// The text is still read from the views after finish(); finishing keeps this extra screen
		// from lingering.
		screen.finish();
		// Strips the 元 suffix, so "200.00元" parses to 200.0.
		return Float.parseFloat(text(screen, R.id.remaining_text).replace("元", ""));
	}

	private static MyRemainingDetailsActivity balanceDetails() {
		MyRemainingActivity screen = remainingScreen();
		screen.findViewById(R.id.remaining_detail).performClick();
		MyRemainingDetailsActivity details = next(MyRemainingDetailsActivity.class);
		// Waits for at least one row, since callers read the first row right away.
		assertTrue(waitFor(() -> ((ListView) details.findViewById(R.id.myListView)).getChildCount() > 0));
		return details;
	}

	/** The pay dialog, once it shows. */
	private static Dialog payDialog() {
		// Also checking for the pay button keeps a loading dialog that shows first from being
		// returned as the pay dialog.
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.paynowBtn) != null));
		return ShadowDialog.getLatestDialog();
	}

	/** An order checked out with Alipay, which the stand-in leaves unpaid: its details. */
	private static MyOrderDetailsActivity unpaidOrder(int bags) {
		// With Alipay left unpaid the result screen finishes itself; the order details come next
		// in the started intents.
		assertTrue(checkout(bags, "支付宝支付", PaySuccessActivity.class).isFinishing());
		MyOrderDetailsActivity details = next(MyOrderDetailsActivity.class);
		assertTrue(waitFor(() -> button(details, "立即支付") != null));
		return details;
	}

	/** Confirms the order form with the pay method; the screen it leads to. */
	private static <T extends Activity> T checkout(int bags, String payMethod, Class<T> screen) {
		// Confirming the form places the order and starts the screen the pay method leads to.
		orderForm(bags, payMethod).findViewById(R.id.completeorder_confirm).performClick();
		return next(screen);
	}

	/** Home, the second shop, bags of its first product (45.00), the cart, the order form with the pay method. */
	private static CompleteOrderActivity orderForm(int bags, String payMethod) {
		// Site 1 is stored first so the home screen lists that site's shops.
		BaseSharedPreferences.getInstance(app()).saveSite(1, "康健新村");
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		ListView shops = home.findViewById(R.id.myList);
		// Position 2 is the second shop because row 0 of the list is not a shop; more than two
		// rows means the shops have loaded.
		assertTrue(waitFor(() -> shops.getCount() > 2));
		shops.performItemClick(shops.getAdapter().getView(2, null, shops), 2, 2);
		assertTrue(waitFor(() -> home.findViewById(R.id.product_add) != null));
		// Each add tap puts one more bag in the cart, so bags of 2 make a 90.00 order.
		for (int i = 0; i < bags; i++) {
			home.findViewById(R.id.product_add).performClick();
		}
		home.findViewById(R.id.shopcart_layout).performClick();
		ShopCartActivity cart = next(ShopCartActivity.class);
		cart.findViewById(R.id.settlement).performClick();
		CompleteOrderActivity form = next(CompleteOrderActivity.class);
		// The form's layout becomes visible only after its data has loaded.
		assertTrue(waitFor(() -> form.findViewById(R.id.bg_Layout).getVisibility() == View.VISIBLE));
		((TextView) form.findViewById(R.id.referTitleEdt)).setText("桂林路1号");
		// tomorrow, as today's delivery times may be over
		String today = text(form, R.id.timeText);
		((ListView) form.findViewById(R.id.timeListView)).getChildAt(1).findViewById(R.id.timeRadioBtn).performClick();
		// Waits until the chosen time has replaced the one shown before, which confirms that the
		// second row took effect.
		assertTrue(waitFor(() -> !text(form, R.id.timeText).equals(today)));
		ListView payTypes = form.findViewById(R.id.payTypeListView);
		// Clicks each row whose label equals the method; if none matches, the selection stays at
		// position 0.
		for (int i = 0; i < payTypes.getChildCount(); i++) {
			if (payMethod.equals(text(payTypes.getChildAt(i), R.id.payType_text))) {
				payTypes.getChildAt(i).findViewById(R.id.payType_RadioButton).performClick();
			}
		}
		return form;
	}

	/** The result screen says paid, and the order's details it leads to show it paid. */
	private static void assertPaidThroughResult() {
		PaySuccessActivity result = next(PaySuccessActivity.class);
		assertTrue(waitFor(() -> result.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE));
		assertEquals("付款成功啦！", text(result, R.id.result_text));
		result.findViewById(R.id.queryorder_btn).performClick();
		MyOrderDetailsActivity paid = next(MyOrderDetailsActivity.class);
		// A paid order shows the confirm-receipt button once its details load.
		assertTrue(waitFor(() -> button(paid, "确认收货") != null));
	}
}
