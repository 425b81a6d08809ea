/*
 * Runs the order-confirmation screen. Each time the activity resumes, a background task fetches
 * the pending order and parseOrderInfo fills the contact, price, delivery, time-slot, payment and
 * voucher views from the reply. The user picks a delivery slot in a slide-up popup with a picker,
 * opens or closes the voucher grid, and empties fields with the small clear icons. On confirm,
 * onClick checks the contact, address, slot and phone, maps the chosen payment row to payType and
 * payChannel, and submitOrder starts an update task on a new thread. State passes between these
 * steps through the static timeText and selectedTime fields and through the static
 * selectedPosition fields of TimeAdapter and PayTypeAdapter.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.CouponAdapter;
import com.evvenex.b2b.adapter.PayTypeAdapter;
import com.evvenex.b2b.adapter.TimeAdapter;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ListViewUtil;
import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.common.util.WeChatChecker;
import com.evvenex.b2b.model.KeyValue;
import com.evvenex.b2b.model.ProductItem;
import com.evvenex.b2b.model.Shop;
import com.evvenex.b2b.model.Voucher;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.u.widget.MyGridView;
import com.evvenex.b2b.u.widget.PickerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method handles the back button, the four clear icons, the time chooser, the voucher
 * row and the confirm button, because the activity registers itself as their listener.
 */
public class CompleteOrderActivity extends Activity implements OnClickListener {
	Context context;
	// 主布局
	LinearLayout bgLayout;

	// 收件人+手机号
	EditText contactEdit, phoneEdit;
	// 配送地址
	private TextView deliveryTitleText;
	private RadioButton deliveryRadio;
	private TextView referTitleText;
	private TextView referAddressText;
	EditText referEdit;

	// 配送时间
	public static TextView timeText;
	// 时间选择器当前选中的时间
	public static String selectedTime;
	private ListView timeListView;
	/**
	 * Holds the day entries (such as today and tomorrow) that parseDeliveryTime builds.
	 * TimeSetListener uses TimeAdapter.selectedPosition as an index into this list, so its order
	 * must match the adapter's rows.
	 */
	private ArrayList<ProductItem> timeArrays;
	TimeAdapter timeAdapter;
	/**
	 * In each KeyValue, the value is the slot title shown in the picker and the key is the text
	 * written into timeText when that title is chosen.
	 */
	private ArrayList<KeyValue> todayTimes, tomorrowTimes;

	// 付款方式
	private ListView payTypeListView;
	/**
	 * Rebuilt on every load. On confirm, the row at PayTypeAdapter.selectedPosition supplies the
	 * id that decides payType and payChannel.
	 */
	private ArrayList<Shop> payMethods;
	PayTypeAdapter payAdapter;

	// 红包
	TextView redpackagePrice;
	private MyGridView redpackageGridView;// 红包列表
	private TextView redpackageNumText;
	/**
	 * Stays null until showRedPackets runs; the voucher-row click tests for null to decide between
	 * showing the grid and showing a toast.
	 */
	ArrayList<Voucher> redpackageList;// 真实可用红包列表
	private CouponAdapter redpackageAdapter;

	// 时间Popwindow
	PopupWindow timerPopup;
	RelativeLayout timerBg;
	LinearLayout timerLayout;
	private PickerView timePicker;

	// 费用合计
	private TextView totalMoneyText, reductionMoneyText,
			givingText;
	TextView totalText;
	// 备注
	EditText remarkEdit;

	// 去掉EditText内容按钮
	ImageView clearContactImage, clearPhoneImage, clearReferImage,
			clearRemarkImage;

	// 存储数据
	int orderId, deliveryType = 1, payType = 2;// payType=2（在线支付）
	/**
	 * Set from "custprice". Voucher limits and the available balance are both compared against it.
	 */
	float customerPrice;
	/**
	 * Set to 0 when it cannot cover customerPrice, before it is passed to PayTypeAdapter.
	 */
	private float balance;
	LoadingDialog loadingDialog;
	RestClient restClient;
	BaseSharedPreferences preferences;
	String contact, phone, referAddress, deliveryTime, payChannel;
	String voucherId = "";

	/**
	 * When true, the next tap on the voucher row shows the grid; each tap flips it.
	 */
	private boolean redpackageVisible = true;
	boolean noVoucherChosen=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_the_order);
		context = this;
		// 初始化
		loadingDialog = new LoadingDialog(context, false, false);
		// Only a starting value: the confirm branch overwrites it from the selected payment row.
		payChannel = "Remaining";// 默认数据
		initViews();
	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);// 返回
		bgLayout = (LinearLayout) findViewById(R.id.bg_Layout);
		contactEdit = (EditText) findViewById(R.id.contactEdt);
		phoneEdit = (EditText) findViewById(R.id.phonenumberEdt);
		deliveryTitleText = (TextView) findViewById(R.id.deliveryTitleText);
		deliveryRadio = (RadioButton) findViewById(R.id.deliveryTitleRadioBtn);
		referTitleText = (TextView) findViewById(R.id.referTitleText);
		referEdit = (EditText) findViewById(R.id.referTitleEdt);
		referAddressText = (TextView) findViewById(R.id.referTitleAddressText);

		timeListView = (ListView) findViewById(R.id.timeListView);
		timeArrays = new ArrayList<ProductItem>();
		todayTimes = new ArrayList<KeyValue>();
		tomorrowTimes = new ArrayList<KeyValue>();
		timeAdapter = new TimeAdapter(context, timeArrays);
		timeListView.setAdapter(timeAdapter);
		timeText = (TextView) findViewById(R.id.timeText);
		findViewById(R.id.chooseTime)
				.setOnClickListener(this);

		payTypeListView = (ListView) findViewById(R.id.payTypeListView);

		findViewById(R.id.completeorder_redpackage)
				.setOnClickListener(this);// 红包点击事件
		redpackageGridView = (MyGridView) findViewById(R.id.completeorder_redpackageGridView);
		redpackageNumText = (TextView) findViewById(R.id.redpackageNum);
		redpackagePrice = (TextView) findViewById(R.id.redpackagePrice);

		totalMoneyText = (TextView) findViewById(R.id.completeorder_money_total);
		reductionMoneyText = (TextView) findViewById(R.id.completeorder_reduction_money);
		givingText = (TextView) findViewById(R.id.completeorder_giving);
		totalText = (TextView) findViewById(R.id.completeorder_total);

		remarkEdit = (EditText) findViewById(R.id.remarkEdit);

		// 去掉EditText内容按钮
		clearContactImage = (ImageView) findViewById(R.id.search_clear);
		clearPhoneImage = (ImageView) findViewById(R.id.search_clear_phonenumberEdt);
		clearReferImage = (ImageView) findViewById(R.id.search_clear_referTitleEdt);
		clearRemarkImage = (ImageView) findViewById(R.id.search_clear_remarkEdit);

		clearContactImage.setOnClickListener(this);
		clearPhoneImage.setOnClickListener(this);
		clearReferImage.setOnClickListener(this);
		clearRemarkImage.setOnClickListener(this);

		findViewById(R.id.completeorder_confirm)
				.setOnClickListener(this);// 确定

		// 存储数据
		preferences = BaseSharedPreferences.getInstance(context);
		// Built from the user id and private key stored in preferences; the worker tasks receive
		// the activity and can reach it through this field.
		restClient = new RestClient(preferences.getUserId() + "",
				preferences.getUserPrivateKey());
		// Read once in initViews, not again on each resume.
		orderId = preferences.getOrderId();

		// 输入框监听
		addTextWatchers();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the lists are cleared and refilled each time
		// rather than loaded only once.
		loadOrder();
	}

	// 获取后台数据结果
	final void loadOrder() {
		final LoadingAnimationDialog animationDialog = new LoadingAnimationDialog(context, false);
		animationDialog.show();
		// The main layout stays hidden while the fetch runs. The animated dialog is handed to the
		// handler together with the activity.
		bgLayout.setVisibility(View.GONE);
		final OrderLoadHandler orderHandler = new OrderLoadHandler(this,
				animationDialog);
		new Thread(new PreSubmitOrderTask(this, orderHandler)).start();
	}

	int parseOrderInfo(JSONObject jsonObject) {
		// Returns 1 when "Success" is "1" and every field parsed, -1 when "Success" is "-1", and 0
		// otherwise. A JSONException partway through returns 0, with the views filled only up to
		// the field that failed.
		int loadSuccess = 0;
		try {
			// 返回结果
			if (jsonObject != null && jsonObject.has("Success")
					&& jsonObject.getString("Success").equals("1")) {
				loadSuccess = 1;
				JSONObject callInfo = new JSONObject(
						jsonObject.getString("CallInfo"));

				/** 订单详情 */
				JSONArray orderDetails = new JSONArray(callInfo.getString(
						"orderDetails").toString());
				// Every element writes to the same views, so when there are several entries, the
				// last one's contact, phone and prices are what stay on screen.
				for (int i = 0; i < orderDetails.length(); i++) {
					JSONObject cInfo = orderDetails.getJSONObject(i);
					contactEdit.setText(cInfo.getString("order_contact"));// 收货人
					phoneEdit.setText(cInfo.getString("order_tel"));// 手机号

					totalMoneyText
							.setText("¥ " + cInfo.getString("price") + "元");// 总金额

					// Float.valueOf throws NumberFormatException on non-numeric text, and the
					// catch below only handles JSONException.
					customerPrice = Float.valueOf(cInfo
							.getString("custprice"));
					// The float's own string form is shown, so "12" becomes "¥ 12.0元" and "12.5"
					// becomes "¥ 12.5元".
					totalText.setText("¥ " + customerPrice + "元");
					reductionMoneyText.setText("-¥ "
							+ cInfo.getString("discount") + "元");
					String gift = cInfo.getString("gift");
					// An empty "gift" shows "无" instead of blank text.
					if (gift.isEmpty()) {
						givingText.setText("无");
					} else {
						givingText.setText(cInfo.getString("gift"));
					}
				}

				/** 获取个人信息 */
				JSONObject userInfo = new JSONObject(
						callInfo.getString("userInfo"));

				// balance
				String balanceText = userInfo.getString("balance");
				// An empty balance string counts as zero instead of failing in Float.valueOf.
				if ("".equals(balanceText)) {
					balance = 0;
				} else {
					balance = Float.valueOf(balanceText);
				}

				/** 配送信息 */
				JSONObject deliverys = new JSONObject(
						callInfo.getString("deliverys"));
				// 收获地址（deliveryTitle）
				deliveryTitleText.setText(deliverys
						.getString("deliveryTitle"));
				// 默认配送地址（checked：1-选中，0-未选）
				String addressType = deliverys.getString("checked");
				// A "checked" value of 1 ticks the radio; any other number clears it.
				int addType = Integer.valueOf(addressType);
				if (addType == 1) {
					deliveryRadio.setChecked(true);
				} else {
					deliveryRadio.setChecked(false);
				}
				// 配送到门（referTitle）
				referTitleText.setText(deliverys.getString("referTitle"));
				// 配送类型（value）
				String value = deliverys.getString("value");
				// Type 1 shows the distributor name as fixed text and hides the address box. Any
				// other type shows the editable box, prefilled from the saved address. The confirm
				// branch requires typed text only when the type is 2.
				deliveryType = Integer.valueOf(value);
				if (deliveryType == 1) {
					referAddressText.setVisibility(View.VISIBLE);
					referAddressText.setText(preferences.getDistributerName());
					referEdit.setVisibility(View.GONE);
				} else {
					referAddressText.setVisibility(View.GONE);
					referEdit.setVisibility(View.VISIBLE);
					// 获取配送地址数据
					String referStr = preferences.getAddress();
					if (!"".equals(referStr) && referStr != null) {
						referEdit.setText(referStr);
					}
				}
				// 配送时间（delivery）
				JSONArray delivery = new JSONArray(
						deliverys.getString("delivery"));
				// All three lists are cleared first, so a reload on resume replaces the slots
				// instead of appending duplicates.
				timeArrays.clear();
				todayTimes.clear();
				tomorrowTimes.clear();
				for (int i = 0; i < delivery.length(); i++) {
					JSONObject delivery_date = delivery.getJSONObject(i);
					// parseDeliveryTime adds the day entry to the timeArrays field and returns its
					// "value", which is then used as the member name to read from that day's
					// timeArray.
					String today = parseDeliveryTime(new JSONObject(delivery_date.getString("desc")));
					JSONObject timesJson = new JSONObject(delivery_date.getString("timeArray"));
					// Inside this loop, the local JSONArray called timeArrays shadows the field of
					// the same name.
					JSONArray timeArrays = new JSONArray(timesJson.getString(today));
					if(timeArrays!=null&&timeArrays.length()>0){
						for (int j = 0; j < timeArrays.length(); j++) {
							JSONObject timesObject = timeArrays.getJSONObject(j);
							// Slots of a day whose value is "today" go to todayTimes; those of any
							// other day value, e.g. "tomorrow", go to tomorrowTimes.
							if("today".equals(today)){
								KeyValue keyValue = new KeyValue();
								keyValue.setValue(timesObject.getString("timeTitle"));
								// The server's "value" becomes the key written to timeText, and
								// "timeTitle" becomes the picker label.
								keyValue.setKey(timesObject.getString("value"));
								todayTimes.add(keyValue);
							}else{
								KeyValue keyValue = new KeyValue();
								keyValue.setValue(timesObject.getString("timeTitle"));
								keyValue.setKey(timesObject.getString("value"));
								tomorrowTimes.add(keyValue);
							}
						}
					}else{
						// A day with no slots gets one placeholder in its own list. Its key is the
						// exact text that the confirm branch of onClick compares against timeText
						// to refuse the order, so the two strings must stay identical.
						KeyValue keyValue = new KeyValue();
						keyValue.setValue("不能下单。");
						keyValue.setKey("非营业时间，不能下单！！！");
						("today".equals(today) ? todayTimes : tomorrowTimes).add(keyValue);
					}
				}
				// The adapter receives both slot lists after they are complete, and the list
				// height is adjusted only once its data is set.
				timeAdapter.setTimeLists(todayTimes, tomorrowTimes);
				ListViewUtil.fixListViewHeight(timeListView);
				//默认值
				if(balance<customerPrice){
					// Example: balance 30 and price 45 give the adapter 0; balance 60 and price 45
					// pass 60 unchanged.
					balance=0;
				}
				// A fresh list and adapter are made on each load, so rows from an earlier load do
				// not carry over.
				payMethods = new ArrayList<Shop>();
				payAdapter = new PayTypeAdapter(context, payMethods,balance);
				payTypeListView.setAdapter(payAdapter);
				// 支付方式（payMethod）
				JSONObject payMethod_json = new JSONObject(
						deliverys.getString("payMethod"));
				
				// Each key of payMethod gives one payment row. The key name is used only to read
				// its nested object.
				Iterator<String> keys_Iter = payMethod_json.keys();
				Shop shop;
				while(keys_Iter.hasNext()){
					String key = keys_Iter.next();
					JSONObject payWays = new JSONObject(payMethod_json.getString(key));
					shop=new Shop();
					// This id drives the confirm mapping: 1 means cash on delivery, 2 WeChat, 3
					// the taobao channel, and any other id the prepaid account.
					shop.setId(Integer.valueOf(payWays.getString("value")));//id
					shop.setName(payWays.getString("title"));//支付名称
					shop.setChecked(Integer.valueOf(payWays.getString("checked")));//是否选中
					shop.setLogo(payWays.getString("img"));//支付图片标识
					shop.setMsg(payWays.getString("msg"));
					shop.setCheckImgStatus(payWays.getString("checkImgStatus"));
					shop.setBalance(payWays.getString("balance")); //可用余额
					payMethods.add(shop);
				}
				payAdapter.notifyDataSetChanged();
				ListViewUtil.fixListViewHeight(payTypeListView);
				// 红包（voucherList）
				JSONArray voucherList = new JSONArray(
						deliverys.getString("voucherList"));

				// redpackage
				showRedPackets(voucherList);
			}else if (jsonObject != null&&jsonObject.has("Success")&&jsonObject.getString("Success").equals("-1")) {
				// A "Success" of "-1" is reported apart from other failures so that the caller can
				// tell the two cases apart.
				loadSuccess = -1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			loadSuccess = 0;
		}
		return loadSuccess;
	}

	/**
	 * 解析后台数据
	 * 
	 * @param timeArrayJson
	 */
	private String parseDeliveryTime(JSONObject timeArrayJson) {
		// Returns null if "value" is missing. The day entry is added only when all four fields
		// parse.
		String today = null;
		ProductItem timeItem;
		try {
			today = timeArrayJson.getString("value");
			timeItem = new ProductItem();
			timeItem.setValue(today);// 今天/明天
			timeItem.setTitle(timeArrayJson.getString("title"));// 今天/明天
			timeItem.setChecked(Integer.valueOf(timeArrayJson.getString("checked")));
			timeItem.setTimeArrayDisplay(timeArrayJson.getString("timeArrayDisplay"));//today--tomorrow
			timeArrays.add(timeItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return today;
	}

	/**
	 * 我的红包列表
	 * 
	 * @param voucherList
	 */
	private void showRedPackets(JSONArray voucherList) {
		// 可用优惠券
		redpackageList = new ArrayList<Voucher>();
		// A new adapter and click listener are attached on each call. VoucherClickListener
		// receives the activity.
		redpackageAdapter = new CouponAdapter(context, redpackageList);
		redpackageGridView.setAdapter(redpackageAdapter);
		redpackageGridView
				.setOnItemClickListener(new VoucherClickListener(this));
		// An empty voucher array shows a count of zero and leaves the grid with an empty adapter.
		if (voucherList.length() <= 0) {
			redpackageNumText.setText("0个");
		} else {
			try {
				for (int i = 0; i < voucherList.length(); i++) {
					JSONObject vouchers = voucherList.getJSONObject(i);
					// 红包列表，去掉不满足的
					Voucher vouchItem = new Voucher();
					vouchItem.setId(Integer
							.valueOf(vouchers.getString("id")));
					vouchItem.setUserId(Integer.valueOf(vouchers
							.getString("userid")));
					vouchItem.setType(Integer.valueOf(vouchers
							.getString("type")));
					vouchItem.setStatus(Integer.valueOf(vouchers
							.getString("status")));
					vouchItem.setTitle(vouchers.getString("title"));
					vouchItem.setLimit(Float.valueOf(vouchers
							.getString("limit")));
					vouchItem.setDiscount(Float.valueOf(vouchers
							.getString("discount")));
					vouchItem.setStart(vouchers.getString("start"));
					vouchItem.setExpired(vouchers.getString("expired"));

					// Depends on customerPrice already being parsed above. Example: at price 45, a
					// voucher with limit 40 is kept and one with limit 50 is dropped, so only
					// usable vouchers are counted.
					if (vouchItem.getLimit() <= customerPrice) {
						redpackageList.add(vouchItem);
					}
				}
			} catch (JSONException e) {
				// A parse error stops the loop but keeps the vouchers already added, and the count
				// below reflects only those.
				e.printStackTrace();
			}
			redpackageNumText.setText(redpackageList.size() + "个");
			redpackageAdapter.notifyDataSetChanged();
		}
	}

	// 监听事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 返回
			finish();
			break;
		case R.id.search_clear://联系人
			contactEdit.setText("");
			clearContactImage.setVisibility(View.INVISIBLE);
			break;
		case R.id.search_clear_phonenumberEdt://配送电话
			phoneEdit.setText("");
			clearPhoneImage.setVisibility(View.INVISIBLE);
			break;
		case R.id.search_clear_referTitleEdt://配送地址
			referEdit.setText("");
			// The address clear icon is hidden with GONE, so it gives up its space; the other
			// clear icons use INVISIBLE and keep theirs.
			clearReferImage.setVisibility(View.GONE);
			break;
		case R.id.chooseTime:// 配送时间
			showTimerPopup();
			break;
		case R.id.completeorder_redpackage:// 选择红包
			// The flag flips even when the list is null and only the toast appears, so the next
			// tap takes the hide branch. A list that is non-null but empty still shows the empty
			// grid.
			if (redpackageVisible) {
				if (redpackageList != null) {
					redpackageGridView.setVisibility(View.VISIBLE);
				} else {
					ToastUtil.showToast(context, "不好意思，您当前没有可用红包。");
				}
				redpackageVisible = false;
			} else {
				redpackageGridView.setVisibility(View.GONE);
				redpackageVisible = true;
			}

			break;
		case R.id.search_clear_remarkEdit://备注
			remarkEdit.setText("");
			clearRemarkImage.setVisibility(View.INVISIBLE);
			break;
		case R.id.completeorder_confirm:// 确定支付，生成订单
			
			// 联系人
			contact=contactEdit.getText().toString().trim();
			// 电话
			phone = phoneEdit.getText().toString().trim();
			// The contact is checked first; the phone is read here but validated only after the
			// address and time checks.
			if("".equals(contact)){
				ToastUtil.showToast(context, "请确定联系人！");
				return;
			}
			// 收货地址
			referAddress = referEdit.getText().toString().trim();
			// Delivery type 2 requires a typed address. Other types fall back to the distributor
			// name shown in referAddressText.
			if ("".equals(referAddress)) {
				if (deliveryType == 2) {
					ToastUtil.showToast(context, "请输入收货地址！");
					return;
				}else{
					referAddress = referAddressText.getText().toString();
				}
			}
			// The address is saved before the remaining checks, so it persists even if the
			// payment, time or phone check then stops the order.
			preferences.saveAddress(referAddress);
			
			//付款方式
			int position_s=PayTypeAdapter.selectedPosition;
			for(int i=0;i<payMethods.size();i++){
				payType=payMethods.get(position_s).getId();
			}
			// Every channel except cash on delivery sends payType 2. Example: id 3 gives payType 2
			// with "taobao", and id 4 gives payType 2 with "Remaining".
			if(payType==1){
				payType=1;//货到付款
				payChannel="daofu";
			}else if(payType==2){
				payType=2;//在线支付----wxapp
				payChannel="wxapp";
			}else if(payType==3){
				payType=2;//在线支付----taobao
				payChannel="taobao";
			}else{
				payType=2;//预存账户---
				payChannel="Remaining";
			}
			
			//配送型时间
			deliveryTime = timeText.getText().toString();
			// Matches the key of the placeholder slot that parseOrderInfo adds for a day with no
			// slots.
			if("非营业时间，不能下单！！！".equals(deliveryTime)){
				ToastUtil.showToast(context, "非营业时间,不能下单！！！");
				return;
			}

			// 手机验证
			if (UserLoginActivity.isValidPhone(phone)) {
				if (!WeChatChecker.isWeChatAvailable(context)) {
					if (payChannel.equals("wxapp")) {
						ToastUtil.showToast(context, "您未安装微信客户端");
						return;
					}
				}
				// 加载订单
				submitOrder();// 生成订单
			}else{
				ToastUtil.showToast(context, "手机号有误,请重新输入!");
				return;
			}
			break;
		}
	}
	/**
	 * 时间Popwindow
	 */

	private void showTimerPopup() {
		// The popup's views are inflated again on each tap, so the timer fields always refer to
		// the newest popup.
		View conentView = LayoutInflater.from(context).inflate(
				R.layout.popuwindow_submitorder_timer, null);
		timerBg = (RelativeLayout) conentView.findViewById(R.id.timer_bg);
		timerLayout = (LinearLayout) conentView
				.findViewById(R.id.timer_liner);
		TextView cancelTV, setTV;
		cancelTV = (TextView) conentView.findViewById(R.id.timer_cancel);
		cancelTV.setOnClickListener(new TimerDismissListener());
		setTV = (TextView) conentView.findViewById(R.id.timer_set);
		setTV.setOnClickListener(new TimeSetListener());
		
		timePicker = (PickerView) conentView
				.findViewById(R.id.pickerView);
		slideUpTimer();
		observeLayout();
		
		// 填充数据
		List<String> data = new ArrayList<String>();
		// 今天
		if (TimeAdapter.selectedPosition == 0) {
			if (todayTimes != null && todayTimes.size() > 0) {
				for (int i = 0; i < todayTimes.size(); i++) {
					data.add(todayTimes.get(i).getValue());// 可选时间
				}
			} else {
				for (int i = 0; i < tomorrowTimes.size(); i++) {
					data.add(tomorrowTimes.get(i).getValue());// 默认时间
				}
			}
		} else {
			if (tomorrowTimes != null && tomorrowTimes.size() > 0) {
				for (int i = 0; i < tomorrowTimes.size(); i++) {
					data.add(tomorrowTimes.get(i).getValue());// 可选时间
				}
			} else {
				ToastUtil.showToast(context, "预约时间为空！！！");
			}
		}
		timePicker.setData(data);
		// The picker starts on its first title.
		timePicker.setSelected(0);
		timePicker.setOnSelectListener(new TimeSlotPickListener(this));

		// 创建显示内容区（PopupWindow）
		timerPopup = new PopupWindow(conentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// With a background drawable, outside-touchable and focusable set, touches outside the
		// content and the back key can dismiss the window.
		timerPopup.setBackgroundDrawable(new BitmapDrawable());
		timerPopup.setOutsideTouchable(true);
		timerPopup.setFocusable(true);
		// The window fills the screen; its content is anchored to the bottom and slides up from
		// there.
		timerPopup.showAtLocation(conentView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
		// Tapping the dim background runs the same dismiss path as the cancel button.
		timerBg.setOnClickListener(new TimerDismissListener());
	}
	// 监听PopWindow窗口
	private void observeLayout() {
		ViewTreeObserver observer = timerBg.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new HalfHeightLayoutListener(this));

	}
	private void slideUpTimer() {
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = null;
		// Moves the panel from one full height below its place (Y factor 1) up to its place (Y
		// factor 0) over 500 ms.
		translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		timerLayout.startAnimation(animationSet);
	}
	private void dismissTimer() {
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = null;
		// The reverse movement: from its place down by one full height over 500 ms.
		translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1f);
		translateAnimation.setDuration(500);
		animationSet.addAnimation(translateAnimation);
		timerLayout.startAnimation(animationSet);
		// The background is hidden at once while the panel slides away. Closing the window is left
		// to the task started on the next lines.
		timerBg.setVisibility(View.GONE);
		DismissTimerHandler dismissHandler = new DismissTimerHandler(this);
		new Thread(new DismissTimerTask(this, dismissHandler)).start();// 延时关闭popwindow窗口
	}
	//点击选定时间
	private class TimeSetListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The day is taken from the day list at TimeAdapter.selectedPosition. The picker title
			// in selectedTime is matched to a slot, and that slot's key is written to timeText. If
			// nothing matches, timeText is left unchanged.
			if ("today".equals(timeArrays.get(TimeAdapter.selectedPosition).getValue())) {
				for (int i = 0; i < todayTimes.size(); i++) {
					if (selectedTime.equals(todayTimes.get(i).getValue())) {
						timeText.setText(todayTimes.get(i).getKey());
						break;
					}
				}
			} else {
				for (int i = 0; i < tomorrowTimes.size(); i++) {
					if (selectedTime.equals(tomorrowTimes.get(i).getValue())) {
						timeText.setText(tomorrowTimes.get(i).getKey());
						break;
					}
				}
			}
			dismissTimer();
		}
	}
	//取消按钮
	private class TimerDismissListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			dismissTimer();
		}
	}

	/**
	 * The loading dialog is shown before the update thread starts. SubmitOrderHandler receives the
	 * activity.
	 */
	private void submitOrder() {
		loadingDialog.setMessage("正在更新订单...");
		loadingDialog.show();
		SubmitOrderHandler submitHandler = new SubmitOrderHandler(this);
		new Thread(new UpdateOrderTask(this, submitHandler)).start();
	}

	// 重新计算价格
	void refreshPrice(float customPrice) {
		// Starts a prepay request on a new thread; the handler keeps the price it was given.
		PrepayResultHandler prepayHandler = new PrepayResultHandler(this,
				customPrice);
		new Thread(new PrepayRequestTask(this, prepayHandler)).start();
	}

	// 获取触摸事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the first touch of a gesture is checked, so the keyboard is not closed again while
		// a finger moves.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEdit(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// 是否点击EditText以外区域
	private boolean isTouchOutsideEdit(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			int[] coordinate = new int[2];
			v.getLocationInWindow(coordinate);
			int left = coordinate[0];
			int top = coordinate[1];
			int bottom = v.getHeight() + top;
			// A point strictly inside the field's rectangle returns false; a point on its edge or
			// beyond returns true. Example: for a field at left 20 and width 100, x=50 is inside
			// and x=120 is outside.
			int right = v.getWidth() + left;
			return !(ev.getX() > left) || !(ev.getX() < right)
					|| !(ev.getY() > top) || !(ev.getY() < bottom);
		}
		return false;
	}

	// 隐藏软键盘
	private void hideKeyboard(IBinder token) {
		// A null token, as from a view with no window, skips the call to the input method manager.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 添加EditText文本监听器
	public void addTextWatchers() {
		// Each watcher receives the activity, so it can reach fields such as the matching clear
		// icon.
		contactEdit.addTextChangedListener(new ContactTextWatcher(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		referEdit.addTextChangedListener(new AddressTextWatcher(this));
		remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
	}
}
