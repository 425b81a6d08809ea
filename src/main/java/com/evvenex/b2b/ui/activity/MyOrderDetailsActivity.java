/*
 * Shows one order's details on two swipeable pages: a status page with a progress list and
 * order-specific action buttons, and an info page with the goods list and order fields. onCreate
 * reads the user and order id from shared preferences and builds both pages, and onResume calls
 * loadOrder, which starts a background task whose handler feeds the parse, build and bind methods
 * here. Payment, cancel and confirm flows run through dialogs and listener classes that call back
 * into this activity, sharing payType, payAmount, order and the radio fields. initCursor must run
 * before initViewPager, because the page-change listener reads the cursor measurements when it is
 * created.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.OrderGoodsAdapter;
import com.evvenex.b2b.adapter.OrderStatusAdapter;
import com.evvenex.b2b.model.Product;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.CallDialogUtil;
import com.evvenex.b2b.common.util.ListViewUtil;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderDetailsActivity extends Activity {
	
	/**
	 * Left inset in pixels of the tab cursor inside one half of the screen; set by initCursor and
	 * later doubled into the page-change step.
	 */
	private int cursorOffset = 0;
	/**
	 * Index of the page the cursor was last moved to, used as the start point of the next cursor
	 * animation.
	 */
	private int currentPage = 0;
	RadioButton radioRemaining;
	RadioButton radioWx;
	RadioButton radioZfb;

	private ViewPager viewPager;
	private ImageView ivCursor;
	
	private TextView tvStateTab;
	private TextView tvInfoTab;
	private List<View> pageViews;
	/**
	 * 分销员
	 */
	private TextView tvDistributerName;
	/**
	 * 商品列表
	 */
	private ListView lvGoods;
	/**
	 * 订单信息
	 */
	private TextView tvDiscount;
	private TextView tvRedPackage;
	private TextView tvSummary;
	private TextView tvOrderPrice;
	
	private TextView tvOrderCode;
	private TextView tvUserName;
	private TextView tvPhoneNumber;
	private TextView tvDelivery;
	private TextView tvPayment;
	private TextView tvDeliveryAddress;
	private TextView tvAddress;
	private TextView tvServiceTime;
	private TextView tvInsertTime;
	private TextView tvRemark;
	/**
	 * 订单状态
	 */
	LinearLayout layoutOrderCode;
	private LinearLayout layoutBottom;
	TextView tvOrderNum;
	private ListView lvOrderState;
	private TextView tvContact;
	
	/**
	 * 服务电话
	 */
	private String servicePhone = "4000-000-000";
	
	View pageState;
	private View pageInfo;
	
	ArrayList<Product> goodsList;
	private OrderGoodsAdapter goodsAdapter;
	private ArrayList<Product> stateList;
	OrderStatusAdapter stateAdapter;
	Product order;

	/**
	 * Starts as "remaining"; showPayDialog sets "remaining" or "wxapp" to match the radio button
	 * it checks.
	 */
	String payType = "remaining";
	/**
	 * Compared against the fetched balance in showPayDialog to decide whether balance payment is
	 * offered.
	 */
	float payAmount;
	String transactionId;
	LoadingAnimationDialog loadingDialog;
	Context context;
	int orderId;
	RestClient session;
	String orderTag;
	ImageView ivClearReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorderdetails);
		context = this;
		loadingDialog = new LoadingAnimationDialog(context, false);
		BaseSharedPreferences spf = BaseSharedPreferences.getInstance(context);
		// The client is built once per creation from the stored user id and private key, so a
		// change of user only takes effect when the activity is created again.
		session = new RestClient(spf.getUserId() + "", spf.getUserPrivateKey());
		orderId = spf.getOrderId();
		// Order matters: initCursor must set cursorOffset and cursorWidth before initViewPager
		// creates MyOnPageChangeListener, whose field initialisers read them once. initPageState
		// and initPageInfo look inside pageState and pageInfo, so they must follow initViewPager.
		initTabs();
		initCursor();
		initViewPager();
		initPageState();
		initPageInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate reloads the order every time the activity returns
		// to the foreground, for example after a payment or cancel screen closes.
		loadOrder();
	}

	/**
	 * 读取订单信息
	 */
	final void loadOrder() {
		// The status page stays hidden while the loading dialog shows. A fresh empty Product is
		// handed to the handler for each load, so nothing carries over from an earlier load.
		pageState.setVisibility(View.INVISIBLE);
		loadingDialog.show();
		Product p = new Product();
		MyOrderDetailsHandler handler = new MyOrderDetailsHandler(this, p);
		new Thread(new LoadOrderDetailsTask(this, handler)).start();
	}

	/**
	 * 初始化选项卡
	 */
	private void initTabs() {
		tvStateTab = (TextView) findViewById(R.id.myorderdetails_state);
		tvInfoTab = (TextView) findViewById(R.id.myorderdetails_information);
		tvContact = (TextView) findViewById(R.id.myorderdetails_contact);
		findViewById(R.id.myorderdetails_back).setOnClickListener(new OrderDetailsClickListener(this));
		tvContact.setOnClickListener(new TelReminderClickListener(this));

		tvStateTab.setOnClickListener(new TabClickListener(0));
		tvInfoTab.setOnClickListener(new TabClickListener(1));
		
		// Resetting both tabs first matters because setTabSelected only recolours the one view it
		// is given.
		resetTabColors();// 初始化颜色
		setTabSelected(tvStateTab);// 默认显示状态页
	}

	/**
	 * 选中radioButton
	 * 
	 * @param rb
	 */
	void selectRadio(RadioButton rb) {
		// Clears all three buttons before checking rb, so exactly one stays checked. It needs
		// showPayDialog to have assigned radioRemaining, radioWx and radioZfb first; called
		// earlier, these fields are still null.
		radioRemaining.setChecked(false);
		radioWx.setChecked(false);
		radioZfb.setChecked(false);
		rb.setChecked(true);
	}

	/**
	 * 初始化游标偏移
	 */
	private void initCursor() {
		ivCursor = (ImageView) findViewById(R.id.myorderdetails_cursor);
		cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.a).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Centres the cursor image in the first half of the screen. Example: width 1080 px and a
		// 100 px image give (540 − 100) / 2 = 220 px.
		cursorOffset = (dm.widthPixels / 2 - cursorWidth) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(cursorOffset, 0);
		ivCursor.setImageMatrix(matrix);
	}
	
	private int cursorWidth;

	/**
	 * 点击选项卡切换页面
	 */
	private class TabClickListener implements View.OnClickListener {
		private int pageIndex = 0;

		public TabClickListener(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		@Override
		public void onClick(View v) {
			// setCurrentItem fires onPageSelected when the page changes, which moves the cursor
			// and recolours the tabs, so this listener needs no UI work of its own.
			viewPager.setCurrentItem(pageIndex);
		}
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.myorderdetails_vPager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// Both pages are inflated once and kept in pageViews for the activity's lifetime. The
		// adapter adds and removes these same instances instead of inflating again.
		pageState = inflater.inflate(R.layout.myorderdetails_pager1, null);
		pageInfo = inflater.inflate(R.layout.myorderdetails_pager2, null);
		pageViews.add(pageState);
		pageViews.add(pageInfo);
		viewPager.setAdapter(new MyViewPagerAdapter(pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 初始化状态页
	 */
	private void initPageState() {
		layoutOrderCode = (LinearLayout) pageState.findViewById(R.id.orderCodeLayout);
		layoutBottom = (LinearLayout) pageState.findViewById(R.id.bottom);
		tvOrderNum = (TextView) pageState.findViewById(R.id.orderNum);
		lvOrderState = (ListView) pageState.findViewById(R.id.myOrderState);
		stateList = new ArrayList<Product>();
		stateAdapter = new OrderStatusAdapter(context, stateList);
		lvOrderState.setAdapter(stateAdapter);
	}

	/**
	 * 初始化信息页
	 */
	private void initPageInfo() {
		lvGoods = (ListView) pageInfo.findViewById(R.id.goodsListView);
		tvDiscount = (TextView) pageInfo.findViewById(R.id.discount);
		tvRedPackage = (TextView) pageInfo.findViewById(R.id.redpackage);
		tvSummary = (TextView) pageInfo.findViewById(R.id.summary);
		tvOrderPrice = (TextView) pageInfo.findViewById(R.id.orderPrice);

		tvOrderCode = (TextView) pageInfo.findViewById(R.id.orderCode);
		tvUserName = (TextView) pageInfo.findViewById(R.id.userName);
		tvPhoneNumber = (TextView) pageInfo.findViewById(R.id.phoneNumber);
		tvDelivery = (TextView) pageInfo.findViewById(R.id.delivery);
		tvPayment = (TextView) pageInfo.findViewById(R.id.payment);
		tvDeliveryAddress = (TextView) pageInfo.findViewById(R.id.deliveryAddress);
		tvAddress = (TextView) pageInfo.findViewById(R.id.address);
		tvServiceTime = (TextView) pageInfo.findViewById(R.id.svtime);
		tvInsertTime = (TextView) pageInfo.findViewById(R.id.inserttime2);
		tvRemark = (TextView) pageInfo.findViewById(R.id.remark);
		pageInfo.findViewById(R.id.btn_confirm_printer).setOnClickListener(new PrintOrderClickListener(this));
		ivClearReason=(ImageView)findViewById(R.id.search_clear_editReason);

		View v = LayoutInflater.from(context).inflate(R.layout.myorderdetails_pager2_header, null);
		lvGoods.addHeaderView(v);
		tvDistributerName = (TextView) v.findViewById(R.id.distributerName);

		goodsList = new ArrayList<Product>();
		goodsAdapter = new OrderGoodsAdapter(context, goodsList);
		lvGoods.setAdapter(goodsAdapter);
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * One step is one half of the screen: 2 × 220 + 100 = 540 px in the 1080 px example. These
		 * values are captured once when the listener is constructed.
		 */
		int baseOffset = cursorOffset * 2 + cursorWidth;
		int twiceOffset = baseOffset * 2;

		public MyOnPageChangeListener() {
		}

		@Override
		public void onPageSelected(int position) {
			// Animates from the previous page's position to the new one, for example from 0 to 540
			// px when going from page 0 to 1. currentPage is updated right after, so the next
			// animation starts where this one ends.
			Animation animation = new TranslateAnimation(baseOffset * currentPage, baseOffset * position, 0, 0);
			currentPage = position;
			// Keeps the cursor at the end position after the animation; without it the image would
			// jump back to its matrix offset.
			animation.setFillAfter(true);
			animation.setDuration(500);
			ivCursor.startAnimation(animation);

			if (viewPager.getCurrentItem() == 0) {
				resetTabColors();
				setTabSelected(tvStateTab);
			} else if (viewPager.getCurrentItem() == 1) {
				resetTabColors();
				setTabSelected(tvInfoTab);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> pageViews;

		public MyViewPagerAdapter(List<View> pageViews) {
			this.pageViews = pageViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object arg2) {
			container.removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the view itself as the page key, which is why isViewFromObject can use an
			// identity comparison.
			container.addView(pageViews.get(position), 0);
			return pageViews.get(position);
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}
	}

	/**
	 * 解析订单状态列表
	 * 
	 * @param s
	 */
	void parseStateList(String s) {
		// Old entries are dropped before parsing. Each element needs "title", "subTitle",
		// "inserttime" and "img_url". A missing key makes getString throw, which ends the loop and
		// leaves only the items added before it.
		if (stateList != null) {
			stateList.clear();
		}
		try {
			JSONArray array = new JSONArray(s);
			for (int i = 0; i < array.length(); i++) {
				Product p = new Product();
				JSONObject obj = array.getJSONObject(i);
				p.setTitle(obj.getString("title"));
				p.setSubTitle(obj.getString("subTitle"));
				p.setStatusTime(obj.getString("inserttime"));
				p.setStatusImgUrl(obj.getString("img_url"));
				stateList.add(p);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 创建操作按钮
	 * 
	 * @param s
	 *            json数组
	 */
	final void buildActionButtons(String s) {
		// Removes the buttons from the previous load so that reloading in onResume does not stack
		// duplicates. Buttons added before a malformed entry stay in place when the JSON fails
		// part way.
		layoutBottom.removeAllViewsInLayout();
		try {
			JSONArray array = new JSONArray(s);
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				// Example: [{"title":"X","action":"a"}] gives one button labelled X whose listener
				// receives the tag "a".
				addActionButton(obj.getString("title"), obj.getString("action"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加操作按钮
	 * 
	 * @param buttonName
	 * @param tag
	 */
	private void addActionButton(String buttonName, String tag) {
		// A weight of 1 makes all action buttons share the bottom bar
		// width equally.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.weight = 1;
		// Margins are raw pixel values, so the visual gap varies with screen density.
		params.topMargin = 10;
		params.bottomMargin = 10;
		params.leftMargin = 10;
		params.rightMargin = 10;
		Button btn = new Button(this);
		btn.setText(buttonName);
		btn.setTextSize(15);
		btn.setTextColor(getResources().getColor(R.color.color_white));
		btn.setBackgroundColor(getResources().getColor(R.color.welcome_bg));
		btn.setLayoutParams(params);
		// The action string travels with the listener, so one listener class serves every button;
		// what each tag does is decided there.
		btn.setOnClickListener(new OrderActionClickListener(this, tag));
		layoutBottom.addView(btn);
	}

	/**
	 * 解析商品列表
	 * 
	 * @param s
	 */
	final void loadGoodsList(String s) {
		try {
			// Clearing before parsing makes a reload replace the list rather than append to it.
			// The header view added in initPageInfo is not part of goodsList and survives the
			// clear.
			goodsList.clear();
			JSONArray array = new JSONArray(s);
			for (int i = 0; i < array.length(); i++) {
				Product p = new Product();
				JSONObject obj = array.getJSONObject(i);
				p.setImgUrl(obj.getString("imgurl"));
				p.setProductName(obj.getString("skuname"));
				p.setSpec(obj.getString("spec"));
				p.setDisplayPrice(obj.getString("total"));
				p.setQuantity(obj.getString("ordercount"));
				goodsList.add(p);
			}
			goodsAdapter.notifyDataSetChanged();
			// Runs after the adapter is notified, so it works with the new item count.
			ListViewUtil.fixListViewHeight(lvGoods);
		} catch (JSONException e) {
			e.printStackTrace();
			// The list was cleared or partly filled above; the list view must hear of it.
			goodsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 绑定信息页
	 */
	void bindOrderInfo(Product p) {
		// Keeping the bound Product in order lets later dialogs and listeners act on the loaded
		// order without fetching it again.
		order = p;
		tvDistributerName.setText(p.getStoreName());

		// Rounds to two decimals half-up, for example 3.456 becomes 3.46 and 2.5 becomes 2.50, so
		// the amount always shows two decimal places.
		BigDecimal discount = new BigDecimal(p.getReductionAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
		tvDiscount.setText("" + discount);// 折扣
		tvSummary.setText(p.getTotalAmount() + "");// 合计
		BigDecimal redPackage = new BigDecimal(p.getRedPacketAmount()).setScale(2, BigDecimal.ROUND_HALF_UP);
		tvRedPackage.setText("" + redPackage);// 红包
		tvOrderPrice.setText(p.getPaidAmount() + "");// 订单价格
		tvOrderCode.setText(p.getOrderNo() + "");// 订单编号
		tvUserName.setText(p.getOwnerName());// 姓名
		tvPhoneNumber.setText(p.getOwnerPhone() + "");// 电话
		// Only delivery type 1 gets the pick-up-in-store text; any other value, including
		// unexpected ones, shows the home-delivery text.
		if (p.getDeliveryType() == 1) {
			tvDelivery.setText("到店自提");// 配送方式
		} else {
			tvDelivery.setText("配送上门");// 配送方式
		}
		// Likewise, only pay type 2 shows the online-payment text; every other value is shown as
		// cash on delivery.
		if (p.getPayType() == 2) {
			tvPayment.setText("在线支付");// 支付方式
		} else {
			tvPayment.setText("货到付款");// 支付方式
		}
		tvDeliveryAddress.setText(p.getDeliveryAddress());// 配送地址
		// The address view is cleared and hidden on every bind, whatever the order holds.
		tvAddress.setText("");
		tvAddress.setVisibility(View.GONE);
		tvServiceTime.setText(p.getServiceTime());
		tvInsertTime.setText(p.getInsertTime());

		tvRemark.setText(p.getRemark());// 备注
	}

	/**
	 * 重置选项卡文字颜色
	 */
	private void resetTabColors() {
		tvStateTab.setTextColor(getResources().getColor(R.color.color_black));
		tvInfoTab.setTextColor(getResources().getColor(R.color.color_black));
	}

	/**
	 * 设置选项卡为选中状态
	 * 
	 * @param v
	 */
	private void setTabSelected(TextView v) {
		v.setTextColor(getResources().getColor(R.color.color_gr));
	}

	/**
	 * 获取余额信息
	 */
	final void loadBalance() {
		// Uses its own dialog instance, separate from loadingDialog, which is handed to
		// PaymentTypeHandler together with this activity.
		LoadingAnimationDialog pd = new LoadingAnimationDialog(context, false);
		pd.show();

		PaymentTypeHandler handler = new PaymentTypeHandler(this, pd);

		new Thread(new LoadBalanceTask(this, handler)).start();
	}

	/**
	 * 显示支付选择
	 * 
	 * @param myBalance
	 */
	void showPayDialog(float myBalance) {
		View view = getLayoutInflater().inflate(R.layout.dialog_paynow, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Back can dismiss the dialog, but a touch outside it cannot.
		Dialog dialog = new Dialog(context, R.style.distributerDialog);
		dialog.setContentView(view);
		android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();

		TextView tvRightText = (TextView) view.findViewById(R.id.remaining_text);
		ImageView ivRight = (ImageView) view.findViewById(R.id.remaining_right_img);
		ivRight.setOnClickListener(new OpenRemainingDetailsListener(this, dialog));
		radioRemaining = (RadioButton) view.findViewById(R.id.pay_remaining);
		radioRemaining.setOnClickListener(new RemainingPaymentClickListener(this));

		radioWx = (RadioButton) view.findViewById(R.id.pay_wx);
		radioWx.setOnClickListener(new MyOrderDetailsWxPayListener(this));
		radioZfb = (RadioButton) view.findViewById(R.id.pay_zfb);
		radioZfb.setOnClickListener(new MyOrderDetailsTaobaoPayListener(this));

		// Balance payment is offered only when the balance covers payAmount. Otherwise it
		// falls back to WeChat with a top-up prompt. payType must stay in step with the selected
		// radio button.
		if (myBalance >= payAmount) {
			radioRemaining.setVisibility(View.VISIBLE);
			ivRight.setVisibility(View.GONE);
			tvRightText.setText("余额:" + myBalance + "元");
			selectRadio(radioRemaining);
			payType = "remaining";
		} else {
			radioRemaining.setVisibility(View.GONE);
			ivRight.setVisibility(View.VISIBLE);
			tvRightText.setText("当前余额不足,请充值");
			selectRadio(radioWx);
			payType = "wxapp";
		}

		view.findViewById(R.id.paynowBtn).setOnClickListener(new MyOrderDetailsPayListener(this, dialog));
	}

	final void showCancelDialog() {
		View view = getLayoutInflater().inflate(R.layout.dialog_cancelorder, null);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Dialog dialog = new Dialog(context, R.style.distributerDialog);
		dialog.setContentView(view);
		android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.show();
		
		EditText etReason = (EditText) view.findViewById(R.id.editReason);
		// Points ivClearReason at this dialog's clear icon, replacing the view found in
		// initPageInfo, so each cancel dialog gets its own icon. The same EditText is shared by
		// the watcher, the clear listener and the confirm listener.
		ivClearReason=(ImageView)view.findViewById(R.id.search_clear_editReason);
		etReason.addTextChangedListener(new ReasonTextWatcher(this,etReason));
		ivClearReason.setOnClickListener(new ReasonClearListener(this,etReason));
		view.findViewById(R.id.confirmBtn).setOnClickListener(new CancelOrderListener(this, dialog, etReason));
		view.findViewById(R.id.cancelBtn).setOnClickListener(new DismissCancelDialogListener(this, dialog));
	}

	final void submitConfirm() {
		ConfirmOrderHandler handler = new ConfirmOrderHandler(this);
		// The handler is created on the UI thread before the worker starts, so its results come
		// back to this thread.
		loadingDialog.show();
		new Thread(new ConfirmOrderTask(this, handler)).start();
	}

	final void callService() {
		CallDialogUtil.showCallDialog(context, servicePhone);
	}

	/**
	 * 返回首页
	 */
	final void backToHome() {
		// HomePageActivity.instance may be null, hence the check. The old home screen is finished
		// and a new one started, so only one copy remains.
		if (HomePageActivity.instance != null) {
			HomePageActivity.instance.finish();
		}
		BaseSharedPreferences spf = BaseSharedPreferences.getInstance(this);
		startActivity(new Intent(this, HomePageActivity.class));
		// Clears the stored brand selection, so the new home screen starts without one.
		spf.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
		if (MyOrderActivity.instance != null) {
			MyOrderActivity.instance.finish();
		}
		finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    {  
        if (keyCode == KeyEvent.KEYCODE_BACK)  
        	handleBack();
        return super.onKeyDown(keyCode, event);  
    }
	
	final void handleBack() {
		// getStringExtra returns null when the extra is missing, so this outer test passes; the
		// inner equals then fails and the method just finishes. Only the exact value "PaySuccess"
		// replaces the existing order list with a new MyOrderActivity.
		if(!"".equals(getIntent().getStringExtra("PaySuccessIntent"))) {
			if("PaySuccess".equals(getIntent().getStringExtra("PaySuccessIntent"))){
				if (MyOrderActivity.instance != null) {
					MyOrderActivity.instance.finish();
				}
				Intent in=new Intent(MyOrderDetailsActivity.this, MyOrderActivity.class);
				startActivity(in);
			}
		}
		finish();
	}
}
