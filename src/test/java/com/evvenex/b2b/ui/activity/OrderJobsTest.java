/*
 * Covers the ordering flow under Robolectric against the test server: cart, checkout form with
 * delivery slot, voucher and payment type, order placement, then the my-orders list, order details
 * with cancel, confirm, reminder and buy-again, and the red package list. Most tests start from
 * checkout or placeOrder, which put goods in ShoppingCart, open the cart from a home screen, press
 * settlement and build CompleteOrderActivity from the started intent. The fields cart and list
 * keep those screens' controllers so later steps can restart, stop or check them. setUp clears the
 * static selections, minimum amount and activity instance fields that otherwise outlive a test,
 * then logs in.
 */
package com.evvenex.b2b.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvenex.b2b.JobTestBase;
import com.evvenex.b2b.adapter.PayTypeAdapter;
import com.evvenex.b2b.adapter.TimeAdapter;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.fragment.HomeFragment;

import java.time.LocalDate;
import java.util.List;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderJobsTest extends JobTestBase {
	/**
	 * Set by openCart and openList; null until a test calls them.
	 */
	private ActivityController<ShopCartActivity> cart;
	private ActivityController<MyOrderActivity> list;

	@Before
	public void setUp() {
		// These static selections keep the last choice across screens; resetting them makes each
		// test start on the first slot and the first pay type.
		TimeAdapter.selectedPosition = 0;
		PayTypeAdapter.selectedPosition = 0;
		// A zero minimum lets the small test orders pass the amount check.
		HomeFragment.minOrderAmount = 0;
		// The static instance fields could still point at screens from an earlier test.
		MyOrderActivity.instance = null;
		HomePageActivity.instance = null;
		ShopCartActivity.instance = null;
		logIn();
	}

	@Test
	public void completeOrderByCashOnDelivery() {
		// Goods come as (id, price, count) triples: 2 × 3.50 + 2 × 28.00 = 63.00, shown with two
		// decimals in one field and with one in the other.
		CompleteOrderActivity order = checkout(101, "3.50", 2, 105, "28.00", 2);
		assertEquals("张三", text(order, R.id.contactEdt));
		assertEquals("13800138000", text(order, R.id.phonenumberEdt));
		assertEquals("¥ 63.00元", text(order, R.id.completeorder_money_total));
		assertEquals("¥ 63.0元", text(order, R.id.completeorder_total));
		type(order, R.id.referTitleEdt, "桂林路1号");
		// tomorrow from the day list, then the time-slot popup: drag the picker one row on and "确定"
		String tomorrow = LocalDate.now().plusDays(1).toString();
		// Choosing tomorrow sets the first slot of the day, 08:00-09:00.
		assertEquals(tomorrow + " 08:00-09:00", chooseTomorrow(order));
		order.findViewById(R.id.chooseTime).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View picker = popup.getContentView().findViewById(R.id.pickerView);
		assertTrue(waitFor(() -> picker.getHeight() > 0));
		// The picker is taken to show five rows; a press on row 3 dragged up to row 2 moves it by
		// one row, so the slot becomes 09:00-10:00.
		float row = picker.getHeight() / 5f;
		touch(picker, MotionEvent.ACTION_DOWN, row * 3);
		touch(picker, MotionEvent.ACTION_MOVE, row * 2);
		touch(picker, MotionEvent.ACTION_UP, row * 2);
		popup.getContentView().findViewById(R.id.timer_set).performClick();
		String slot = text(order, R.id.timeText);
		assertEquals(tomorrow + " 09:00-10:00", slot);
		assertTrue(waitFor(() -> !popup.isShowing()));
		// the grid lists only the voucher whose limit (50, not 100) the order reaches; a second tap unselects it
		order.findViewById(R.id.completeorder_redpackage).performClick();
		GridView grid = order.findViewById(R.id.completeorder_redpackageGridView);
		assertTrue(waitFor(() -> grid.getChildCount() == 1));
		assertEquals(1, grid.getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The chosen voucher takes 5 off: 63.00 − 5 = 58.00.
		assertEquals("¥ 58.00元", text(order, R.id.completeorder_total));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("¥ 63.0元", text(order, R.id.completeorder_total));
		// A third tap selects the voucher again, so the order is placed at 58.0 as the details
		// check below.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		ListView payTypes = order.findViewById(R.id.payTypeListView);
		assertEquals("货到付款", text(payTypes.getChildAt(0), R.id.payType_text));
		// Row 0 is cash on delivery.
		payTypes.getChildAt(0).findViewById(R.id.payType_RadioButton).performClick();
		order.findViewById(R.id.completeorder_confirm).performClick();
		Intent paid = nextStarted();
		assertTrue(opened(paid, PaySuccessActivity.class));
		assertTrue(order.isFinishing());
		// Placing the order finishes the form and the cart and empties ShoppingCart.
		assertTrue(cart.get().isFinishing());
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		// The success screen finishes during create and starts the details of the new order.
		assertTrue(Robolectric.buildActivity(PaySuccessActivity.class, paid).create().get().isFinishing());
		Intent next = nextStarted();
		assertTrue(opened(next, MyOrderDetailsActivity.class));
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class, next).setup().get();
		assertTrue(waitFor(() -> text(details, R.id.orderPrice).length() > 0));
		assertEquals("58.0", text(details, R.id.orderPrice));
		assertEquals(slot, text(details, R.id.svtime));
	}

	@Test
	public void completeOrderChecksSendNothing() {
		// The checks are met one at a time, each refused with its own toast: empty contact, empty
		// address, a 10-digit phone, then WeChat pay with no WeChat client.
		CompleteOrderActivity order = checkout(102, "2.80", 5);
		View confirm = order.findViewById(R.id.completeorder_confirm);
		type(order, R.id.contactEdt, "");
		confirm.performClick();
		assertEquals("请确定联系人！", ShadowToast.getTextOfLatestToast());
		type(order, R.id.contactEdt, "李四");
		confirm.performClick();
		assertEquals("请输入收货地址！", ShadowToast.getTextOfLatestToast());
		type(order, R.id.referTitleEdt, "桂林路1号");
		type(order, R.id.phonenumberEdt, "1380013800");
		chooseTomorrow(order);
		confirm.performClick();
		assertEquals("手机号有误,请重新输入!", ShadowToast.getTextOfLatestToast());
		type(order, R.id.phonenumberEdt, "13800138000");
		ListView payTypes = order.findViewById(R.id.payTypeListView);
		assertEquals("微信支付", text(payTypes.getChildAt(2), R.id.payType_text));
		payTypes.getChildAt(2).findViewById(R.id.payType_RadioButton).performClick();
		confirm.performClick();
		assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
		// The loading dialog is closed again after the refusal and the form stays open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(order.isFinishing());
	}

	@Test
	public void closedTodayOffersTomorrow() {
		// the user's clock says 21:xx, after the shop's last slot (20:00-21:00)
		TimeZone zone = TimeZone.getDefault();
		// Picks a GMT offset that makes the local hour 21: at 13:xx UTC, 21 − 13 gives "GMT+8"; at
		// 23:xx UTC it gives "GMT-2".
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 21 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
		try {
			CompleteOrderActivity order = checkout(102, "2.80", 8);
			type(order, R.id.referTitleEdt, "桂林路1号");
			assertEquals("非营业时间，不能下单！！！", text(order, R.id.timeText));
			order.findViewById(R.id.completeorder_confirm).performClick();
			assertEquals("非营业时间,不能下单！！！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(LocalDate.now().plusDays(1) + " 08:00-09:00", chooseTomorrow(order));
		} finally {
			// Puts the previous default zone back even if an assertion fails.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void cartLeftEmptyByAStockShortIsRefused() {
		// One item of id 104 at 6.50.
		openCart(104, "6.50", 1);
		// a stock-short reply with none left sets the cart's quantity to 0
		ShoppingCart.getInstance().updateItem(104, 0, true);
		cart.get().findViewById(R.id.settlement).performClick();
		toast("提交订单失败!");
		settled();
	}

	@Test
	public void confirmWithoutNetworkIsReported() {
		CompleteOrderActivity order = checkout(102, "2.80", 8);
		type(order, R.id.referTitleEdt, "桂林路1号");
		chooseTomorrow(order);
		// the network is gone by the time the user confirms
		System.setProperty("b2b.baseUrl", NOWHERE);
		// The replacement client is built while the property points at NOWHERE and the property is
		// restored right after, so only the confirm request fails.
		order.restClient = new RestClient("1", order.preferences.getUserPrivateKey());
		System.setProperty("b2b.baseUrl", server.baseUrl());
		order.findViewById(R.id.completeorder_confirm).performClick();
		toast("更新订单失败,请重新提交!!!");
		settled();
		assertFalse(order.isFinishing());
	}

	@Test
	public void stockShortCorrectsTheCart() {
		// One item of 101 and three of 104; the server reports only 2 of 104 for sale.
		CompleteOrderActivity order = checkout(101, "3.50", 1, 104, "6.50", 3);
		type(order, R.id.referTitleEdt, "桂林路1号");
		chooseTomorrow(order);
		order.findViewById(R.id.completeorder_confirm).performClick();
		assertTrue(waitFor(order::isFinishing));
		// Restarting the cart reloads its rows: quantities 1 and 2, with the stock message only on
		// the second row.
		cart.restart().resume();
		ListView rows = cart.get().findViewById(R.id.shopcart_ListView);
		assertTrue(waitFor(() -> rows.getChildCount() == 2));
		assertEquals("1 2 该产品库存不足，可售数量为2", text(rows.getChildAt(0), R.id.product_num) + " "
				+ text(rows.getChildAt(1), R.id.product_num) + " " + text(rows.getChildAt(1), R.id.out_of_stock_text));
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.out_of_stock_text).getVisibility());
		assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.out_of_stock_text).getVisibility());
	}

	@Test
	public void myOrdersListsEachOrder() {
		// 3 × 2.80 = 8.40 on the list row.
		placeOrder(102, "2.80", 3);
		// Created before the list opened by openList, and only started later, to check which
		// screen its rows are built on.
		ActivityController<MyOrderActivity> earlier = Robolectric.buildActivity(MyOrderActivity.class).create();
		View row = openList().getChildAt(0);
		assertTrue(text(row, R.id.myOrder_orderNum).matches("\\d{14}"));
		assertEquals("待收货 康健鲜果蔬菜店 3 8.40", text(row, R.id.myOrder_state) + " " + text(row, R.id.myOrder_shopName)
				+ " " + text(row, R.id.myOrder_shopNum) + " " + text(row, R.id.myOrder_total));
		assertTrue(text(row, R.id.myOrder_inserttime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// a list screen made before the newer one fills its rows on its own screen
		ListView rows = earlier.start().resume().visible().get().findViewById(R.id.myorder_list);
		assertTrue(waitFor(() -> rows.getChildCount() > 0));
		assertSame(earlier.get(), rows.getChildAt(0).getContext());
	}

	@Test
	public void myOrdersReloadChangesTheListOnTheUiThread() throws Exception {
		placeOrder(102, "2.80", 1);
		ListView rows = openList();
		// The row count before the second order, so the reload can be seen adding exactly one row.
		int shown = rows.getCount();
		placeOrder(102, "2.80", 2);
		// Pausing and resuming the list makes it load again.
		list.pause().resume();
		// the reload has ended once its message waits; the list view's count still matches the adapter's
		for (int i = 0; i < 250 && !list.get().handler.hasMessages(1); i++) {
			Thread.sleep(20);
		}
		assertEquals(rows.getCount(), rows.getAdapter().getCount());
		assertTrue(waitFor(() -> rows.getCount() == shown + 1 && rows.getAdapter().getCount() == shown + 1));
	}

	@Test
	public void myOrdersEmptyOrExpiredSession() {
		BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
		// User 2 with this key has no orders, so the empty layout shows and the list hides.
		prefs.saveUser(2, Md5Hasher.md5Hex("654321"), "13900139000", true);
		MyOrderActivity empty = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		assertTrue(waitFor(() -> empty.findViewById(R.id.orderNullLayout).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, empty.findViewById(R.id.myorder_list).getVisibility());
		// an expired session offers re-login; refusing it leaves the saved user in place
		prefs.saveUser(1, "expired", PHONE, true);
		MyOrderActivity refused = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		AlertDialog dialog = alert("验证码失效，是否退出重新登陆？");
		// The negative button finishes the screen and keeps user 1 saved.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(waitFor(refused::isFinishing));
		assertEquals(1, prefs.getUserId());
		Robolectric.buildActivity(MyOrderActivity.class).setup();
		// The positive button opens login and clears the saved user id to 0.
		alert("验证码失效，是否退出重新登陆？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
		assertEquals(0, prefs.getUserId());
	}

	@Test
	public void orderDetailsShowStateAndInfo() {
		// 2 × 2.80 = 5.6, with no discount or voucher.
		placeOrder(102, "2.80", 2);
		MyOrderDetailsActivity details = openDetails();
		assertTrue(text(details, R.id.orderNum).matches("\\d{14}"));
		ListView timeline = details.findViewById(R.id.myOrderState);
		assertTrue(waitFor(() -> timeline.getChildCount() == 2));
		assertEquals("订单已生成", text(timeline.getChildAt(0), R.id.textState));
		assertEquals("货到付款，等待配送", text(timeline.getChildAt(1), R.id.promptText));
		// A pending cash-on-delivery order offers cancel, reminder and confirm receipt.
		assertEquals(List.of("取消订单", "催单", "确认收货"), buttons(details));
		// a tap on the info tab shows it and moves the cursor half a screen on
		details.findViewById(R.id.myorderdetails_information).performClick();
		ViewPager pager = details.findViewById(R.id.myorderdetails_vPager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(details.getResources().getColor(R.color.color_gr),
				((TextView) details.findViewById(R.id.myorderdetails_information)).getCurrentTextColor());
		// cursorX gives the cursor's end position; a 2-pixel tolerance allows for rounding.
		assertEquals(details.getResources().getDisplayMetrics().widthPixels / 2, cursorX(details), 2);
		ListView goods = details.findViewById(R.id.goodsListView);
		assertEquals("康健鲜果蔬菜店", text(details, R.id.distributerName));
		assertEquals("黄瓜", text(goods.getChildAt(1), R.id.goodsName));
		assertEquals("2", text(goods.getChildAt(1), R.id.goodsNum));
		assertEquals("0.00 0.00 5.6 5.6", text(details, R.id.discount) + " " + text(details, R.id.redpackage) + " "
				+ text(details, R.id.summary) + " " + text(details, R.id.orderPrice));
		assertEquals(text(details, R.id.orderNum), text(details, R.id.orderCode));
		assertEquals("张三 13800138000 配送上门 货到付款 桂林路1号 请放门口", text(details, R.id.userName) + " "
				+ text(details, R.id.phoneNumber) + " " + text(details, R.id.delivery) + " " + text(details, R.id.payment)
				+ " " + text(details, R.id.deliveryAddress) + " " + text(details, R.id.remark));
		assertEquals(LocalDate.now().plusDays(1) + " 08:00-09:00", text(details, R.id.svtime));
		assertTrue(text(details, R.id.inserttime2).startsWith(LocalDate.now().toString()));
		// a swipe back to the state tab
		long t = SystemClock.uptimeMillis();
		// Eleven events 10 ms apart move from 0.2 to 0.9 of the pager's width, a rightward swipe
		// that goes back to page 0.
		for (int i = 0; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, pager.getWidth() * (0.2f + 0.07f * i), 100, 0));
		}
		assertTrue(waitFor(() -> pager.getCurrentItem() == 0));
		assertEquals(details.getResources().getColor(R.color.color_gr),
				((TextView) details.findViewById(R.id.myorderdetails_state)).getCurrentTextColor());
		assertEquals(0, cursorX(details), 2);
	}

	@Test
	public void orderDetailsShowALandlinePhone() throws Exception {
		placeCashOnDeliveryOrder("021-55550001");
		// Built with no intent; the phone number saved with the order must show as typed.
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class).setup().get();
		assertTrue(waitFor(() -> "021-55550001".equals(text(details, R.id.phoneNumber))));
		assertEquals(List.of("取消订单", "催单", "确认收货"), buttons(details));
	}

	@Test
	public void orderDetailsWithExpiredSessionAndNoOrderList() {
		// With an expired key and no order list, the details screen must stay open.
		BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(1, "expired", PHONE, true);
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class).setup().get();
		settled();
		assertFalse(details.isFinishing());
	}

	@Test
	public void cancelOrderWithReason() {
		placeOrder(101, "3.50", 4);
		MyOrderDetailsActivity details = openDetails();
		Dialog dialog = cancelDialog(details);
		EditText reason = dialog.findViewById(R.id.editReason);
		View clear = dialog.findViewById(R.id.search_clear_editReason);
		reason.setText("不要了");
		// The clear button shows while the reason has text and is made invisible once it is
		// cleared.
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals("", reason.getText().toString());
		assertEquals(View.INVISIBLE, clear.getVisibility());
		reason.setText("买错了");
		dialog.findViewById(R.id.confirmBtn).performClick();
		// Confirming the reason starts my orders, finishes the details and closes the dialog.
		Intent next = nextStarted();
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(opened(next, MyOrderActivity.class));
		assertTrue(details.isFinishing());
		assertFalse(dialog.isShowing());
		ListView orders = Robolectric.buildActivity(MyOrderActivity.class, next).setup().get().findViewById(R.id.myorder_list);
		assertTrue(waitFor(() -> orders.getChildCount() > 0));
		assertEquals("已取消", text(orders.getChildAt(0), R.id.myOrder_state));
	}

	@Test
	public void confirmReceipt() {
		placeOrder(101, "3.50", 5);
		MyOrderDetailsActivity details = openDetails();
		button(details, "确认收货").performClick();
		assertTrue(waitFor(details::isFinishing));
		assertEquals("确认订单成功", ShadowToast.getTextOfLatestToast());
		// Restarting the list reloads it, and the newest order now reads as completed.
		list.restart().resume();
		ListView orders = list.get().findViewById(R.id.myorder_list);
		assertTrue(waitFor(() -> orders.getVisibility() == View.VISIBLE && "已完成".equals(text(orders.getChildAt(0), R.id.myOrder_state))));
	}

	@Test
	public void cancelOrConfirmRefusedKeepsThePage() {
		placeOrder(101, "3.50", 6);
		// The first details page, opened from the list before the other one cancels.
		MyOrderDetailsActivity stale = openDetails();
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class).setup().get();
		assertTrue(waitFor(() -> text(details, R.id.orderNum).length() > 0));
		Dialog first = cancelDialog(details);
		first.findViewById(R.id.confirmBtn).performClick();
		assertTrue(waitFor(details::isFinishing));
		// the order is cancelled already: the other page's cancel and confirm are refused
		Dialog dialog = cancelDialog(stale);
		dialog.findViewById(R.id.confirmBtn).performClick();
		toast("取消订单失败");
		assertTrue(dialog.isShowing());
		assertFalse(stale.isFinishing());
		// After the refusal only the reason dialog may stay open; the loading dialog must be
		// closed.
		assertOnlyShowing(dialog);
		dialog.findViewById(R.id.cancelBtn).performClick();
		button(stale, "确认收货").performClick();
		toast("确认订单失败");
		assertFalse(stale.isFinishing());
		assertOnlyShowing(null);
	}

	@Test
	public void phoneReminderAndBuyAgain() {
		placeOrder(101, "3.50", 7);
		MyOrderDetailsActivity details = openDetails();
		// The reminder button calls customer service, and the contact row shows the service number
		// in a dialog.
		button(details, "催单").performClick();
		assertCallsService();
		details.findViewById(R.id.myorderdetails_contact).performClick();
		assertEquals("4000-000-000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		button(details, "确认收货").performClick();
		assertTrue(waitFor(details::isFinishing));
		MyOrderDetailsActivity done = Robolectric.buildActivity(MyOrderDetailsActivity.class).setup().get();
		// A completed order offers only buy again.
		assertTrue(waitFor(() -> buttons(done).equals(List.of("再次购买"))));
		button(done, "再次购买").performClick();
		assertTrue(opened(nextStarted(), HomePageActivity.class));
		assertTrue(done.isFinishing());
		// Buy again finishes both the details and the my-orders list and opens home.
		assertTrue(list.get().isFinishing());
	}

	@Test
	public void redPackagesListed() {
		RedPackageActivity page = Robolectric.buildActivity(RedPackageActivity.class).setup().get();
		ListView rows = page.findViewById(R.id.redpackage_list);
		assertTrue(waitFor(() -> rows.getChildCount() > 0));
		// The last row is the voucher usable only with online payment from 100.0 up.
		View row = rows.getChildAt(rows.getChildCount() - 1);
		assertEquals("15.0 在线支付,满100.0元可用 2024-01-01 2030-12-31 2024-01-01", text(row, R.id.redpackage_money) + " "
				+ text(row, R.id.redpackage_type) + " " + text(row, R.id.redpackage_begin) + " "
				+ text(row, R.id.redpackage_end) + " " + text(row, R.id.redpackage_get));
		assertEquals(View.GONE, page.findViewById(R.id.redpackageNullLayout).getVisibility());
	}

	@Test
	public void redPackagesNoneOrExpiredSession() {
		BaseSharedPreferences prefs = BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
		// User 2 has no red packages, so the empty layout shows.
		prefs.saveUser(2, Md5Hasher.md5Hex("654321"), "13900139000", true);
		RedPackageActivity none = Robolectric.buildActivity(RedPackageActivity.class).setup().get();
		assertTrue(waitFor(() -> none.findViewById(R.id.redpackageNullLayout).getVisibility() == View.VISIBLE));
		prefs.saveUser(1, "expired", PHONE, true);
		RedPackageActivity expired = Robolectric.buildActivity(RedPackageActivity.class).setup().get();
		alert("验证码失效，是否退出重新登陆？").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
		assertTrue(expired.isFinishing());
	}

	/** No dialog but the given one is left open (no loading spinner). */
	private static void assertOnlyShowing(Dialog open) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// A dialog must be showing exactly when it is the given one; with null, none may show.
			assertEquals(d == open, d.isShowing());
		}
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps the day list's second day and gives the slot the form then holds. */
	private static String chooseTomorrow(CompleteOrderActivity order) {
		ListView days = order.findViewById(R.id.timeListView);
		assertEquals("明天", text(days.getChildAt(1), R.id.dateText));
		days.getChildAt(1).findViewById(R.id.timeRadioBtn).performClick();
		// Waits until the first day's radio button is unchecked, so the slot text read next
		// belongs to tomorrow.
		waitFor(() -> !((RadioButton) days.getChildAt(0).findViewById(R.id.timeRadioBtn)).isChecked());
		return text(order, R.id.timeText);
	}

	private static void touch(View v, int action, float y) {
		long t = SystemClock.uptimeMillis();
		// A single-point event at the view's horizontal centre and the given height.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, y, 0));
	}

	/** The tab cursor's position where its animation ends. */
	private static float cursorX(Activity a) {
		View cursor = a.findViewById(R.id.myorderdetails_cursor);
		Transformation end = new Transformation();
		// The animation is initialised and started at time 0, then sampled at its full duration to
		// get the end transform.
		cursor.getAnimation().initialize(cursor.getWidth(), cursor.getHeight(), 0, 0);
		cursor.getAnimation().setStartTime(0);
		cursor.getAnimation().getTransformation(cursor.getAnimation().getDuration(), end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// Index 2 of the 3×3 matrix is the x translation.
		return m[2];
	}

	private static Dialog cancelDialog(MyOrderDetailsActivity details) {
		// The reason dialog is the latest dialog after the cancel button is tapped.
		button(details, "取消订单").performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Puts products (id, price, count) in the cart as the product list does and opens the cart from home. */
	private ShopCartActivity openCart(Object... goods) {
		// Reads the arguments three at a time: id, price string, count.
		for (int i = 0; i < goods.length; i += 3) {
			Goods g = new Goods();
			g.setGoodsId((Integer) goods[i]);
			g.setPrice((String) goods[i + 1]);
			// The shop id is the goods id divided by 100 in integer arithmetic, e.g. 104 → 1.
			g.setShopId((Integer) goods[i] / 100);
			// addItem is called once per unit, so the cart holds count units of that product.
			for (int n = 0; n < (Integer) goods[i + 2]; n++) {
				ShoppingCart.getInstance().addItem(g);
			}
		}
		// The cart is opened from a home screen's cart button, so the intent it gets is the one
		// the app builds.
		Robolectric.buildActivity(HomePageActivity.class).setup().get().findViewById(R.id.shopcart_layout).performClick();
		Intent open = nextStarted();
		assertTrue(opened(open, ShopCartActivity.class));
		cart = Robolectric.buildActivity(ShopCartActivity.class, open).setup();
		return cart.get();
	}

	/** Opens the cart with these products and checks out. */
	private CompleteOrderActivity checkout(Object... goods) {
		openCart(goods).findViewById(R.id.settlement).performClick();
		Intent next = nextStarted();
		assertTrue(opened(next, CompleteOrderActivity.class));
		// The cart is paused and stopped as it would be when the form covers it; tests later
		// restart or check it.
		cart.pause().stop();
		CompleteOrderActivity order = Robolectric.buildActivity(CompleteOrderActivity.class, next).setup().get();
		// The form's background layout becoming visible marks its data as loaded.
		assertTrue(waitFor(() -> order.findViewById(R.id.bg_Layout).getVisibility() == View.VISIBLE));
		return order;
	}

	/** Places a cash-on-delivery order through the cart and the order form. */
	private void placeOrder(Object... goods) {
		CompleteOrderActivity order = checkout(goods);
		type(order, R.id.referTitleEdt, "桂林路1号");
		type(order, R.id.remarkEdit, "请放门口");
		chooseTomorrow(order);
		order.findViewById(R.id.completeorder_confirm).performClick();
		// The success screen starting shows the order was accepted.
		assertTrue(opened(nextStarted(), PaySuccessActivity.class));
	}

	/** Opens my orders and waits for its rows. */
	private ListView openList() {
		list = Robolectric.buildActivity(MyOrderActivity.class).setup();
		ListView rows = list.get().findViewById(R.id.myorder_list);
		// Waits until the list is visible and has at least one laid-out row.
		assertTrue(waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() > 0));
		return rows;
	}

	/** Opens the newest order's details from my orders. */
	private MyOrderDetailsActivity openDetails() {
		ListView rows = openList();
		// Row 0 is the newest order.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Intent next = nextStarted();
		assertTrue(opened(next, MyOrderDetailsActivity.class));
		// The list is paused and stopped as it would be under the details screen; tests later
		// restart or check it.
		list.pause().stop();
		MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class, next).setup().get();
		// The action buttons are added to the bottom bar only after the details load.
		assertTrue(waitFor(() -> ((ViewGroup) details.findViewById(R.id.bottom)).getChildCount() > 0));
		return details;
	}
}
