/*
 * Looks up site lists in three ways: by keyword search, from a slide-up popup of open cities, or
 * from a network location fix. Each path sets requestType and starts a background thread running
 * the shared siteListTask, and a new thread starts only while dataThread is null. Locating starts
 * a countdown timer and an AMap network request; a good fix stops both through stopLocating, then
 * queues a "SiteList" request. Stored records from RecordManger are reloaded on each onResume and
 * shown only when there are any. Touching outside a focused EditText hides the keyboard.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.AddressAdapter;
import com.evvenex.b2b.adapter.CityAdapter;
import com.evvenex.b2b.crashhandler.LocationUtils;
import com.evvenex.b2b.model.OrderDetail;
import com.evvenex.b2b.u.sql.RecordManger;
import com.evvenex.b2b.common.util.ListViewUtil;
import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class ChangeAddressActivity extends Activity implements AMapLocationListener {
	private static final int MODE_SITE_LIST=1;
	private static final int MODE_OPEN_CITY=2;
	private static final int MODE_SEARCH=3;
	
	/**
	 * City ids sent as cityId: searchCityId by a keyword search, locateCityId by a located one.
	 */
	int locateCityId=0,searchCityId=25;
	
	private RelativeLayout rootLayout;
	
	private FrameLayout popupOpenCity;
	private ImageView searchBack;
	private LinearLayout openCityLayout;
	private ImageView positioningButton;
	
	EditText searchEdit;
	ImageView searchClear;
	private Button searchButton;
	
	private String currentCity;
	private ListView recordListView;
	ListView searchListView;
	private LinearLayout recordLayout;
	
	ArrayList<OrderDetail> recordItems,searchItems;
	TextView searchCity;
	String searchKeyword,requestType;
	JSONArray siteArray;
	private AddressAdapter recordAdapter;
	AddressAdapter searchAdapter;
	RecordManger recordManager;
	
	ScrollView searchTrue;
	RelativeLayout searchFalse;
	LinearLayout searchLayout;
	
	PopupWindow openCityPopup;
	ArrayList<OrderDetail> openCityItems;
	CityAdapter openCityAdapter;
	
	/**
	 * Static, so one countdown value is shared by every instance; stopLocating puts it back to 8.
	 */
	static int locateSecondsLeft = 8;

	private LocationManagerProxy locationClient;
	double latitude,longitude;

	private Timer timer;
	private TimerTask timerTask;
	LoadingDialog loadingDialog;
	
	/**
	 * One handler class serves the search button, clear icon, open-city row and locate icon,
	 * branching on the clicked view id.
	 */
	class ClickHandler implements View.OnClickListener
	{
		ChangeAddressActivity activity = ChangeAddressActivity.this;
		@Override
		public void onClick(View v) 
		{	
			switch (v.getId()) {
			case R.id.search_btn:
				// For a null keyword, "".equals fails, then searchKeyword==null is true and
				// evaluation stops there, so isEmpty never sees null; both "" and null show the
				// toast.
				if ("".equals(searchKeyword) || searchKeyword==null || searchKeyword.isEmpty())
					ToastUtil.showToast(ChangeAddressActivity.this, "请输入搜索内容!!!");
				else
				{
					// searchKeyword is the stored field, not read from searchEdit at click time.
					loadingDialog.setMessage("正在搜索"+searchKeyword+"...");
					loadingDialog.show();
					// Set before the thread starts; if dataThread is still non-null, no new thread
					// starts and only the type changes.
					requestType = "SearchSiteList";
					if (dataThread == null)
					{
						dataThread = new Thread(siteListTask);
						dataThread.start();
					}
				}
				break;
			case R.id.search_clear:
				// setText also fires the TextWatcher added in initSearchViews.
				searchEdit.setText("");
				searchClear.setVisibility(View.INVISIBLE);
				break;
			case R.id.queryopencity:// 弹出开通城市选择层
				LayoutInflater inflater=LayoutInflater.from(ChangeAddressActivity.this);
				// Inflated afresh on every click with new list and adapter objects, so
				// openCityItems and openCityAdapter refer to the latest popup.
				View view = inflater.inflate(R.layout.popuwindow_opencity, null);
				popupOpenCity = (FrameLayout) view.findViewById(R.id.popu_openCity);
				ListView listView=(ListView) view.findViewById(R.id.openCity);  
		        openCityItems=new ArrayList<OrderDetail>();
		        openCityAdapter=new CityAdapter(ChangeAddressActivity.this, openCityItems);
				listView.setAdapter(openCityAdapter);
				
				loadingDialog.setMessage("正在为您查询已开通城市...");
				loadingDialog.show();
				requestType = "OpenCity";
				if (dataThread == null)
				{
					dataThread = new Thread(siteListTask);
					dataThread.start();
				}
				
				// Started on popupOpenCity before the window is shown; it slides up from one panel
				// height below over 300 ms.
				slideInPanel();
				listView.setOnItemClickListener(new CityItemClickListener(this));
				popupOpenCity.setOnClickListener(new CityPickerCancelListener(this));
				
				openCityPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				// On older Android versions a PopupWindow without a background ignores outside
				// touches and the back key, so this drawable lets setOutsideTouchable and focus
				// close it.
				openCityPopup.setBackgroundDrawable(new BitmapDrawable());
				openCityPopup.setOutsideTouchable(true);
				openCityPopup.setFocusable(true);
				openCityPopup.showAsDropDown(rootLayout);
				break;
			case R.id.positioning:
				requestType = "Positioning";
				// With location services off, a dialog offers to open settings; its cancel button
				// only dismisses it.
				if (LocationUtils.isLocationEnabled(ChangeAddressActivity.this))
					startPositioning();
				else
				{
					AlertDialog.Builder dialog = new AlertDialog.Builder(ChangeAddressActivity.this).setTitle("提示")
							.setMessage("检测到您未打开位置服务，不能定位，是否立即打开位置服务?")
							.setNegativeButton("取消", null);
					dialog.setPositiveButton("去打开", new LocationSettingsListener(this));
					dialog.show();
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeaddress);
		context=this;
		// Located searches keep this first city id; a picked city changes only searchCityId.
		locateCityId=searchCityId;
		initSearchViews();
		initSearchList();
		initRecordViews();
	}
	
	private void initSearchViews()
	{// 搜索相关
		rootLayout = (RelativeLayout) findViewById(R.id.relative);
		searchBack=(ImageView) findViewById(R.id.search_back);
		
		// 当前城市
		searchCity = (TextView) findViewById(R.id.search_city);
		openCityLayout=(LinearLayout) findViewById(R.id.queryopencity);
		positioningButton=(ImageView) findViewById(R.id.positioning);
		
		searchEdit=(EditText) findViewById(R.id.search_edit);
		searchClear=(ImageView) findViewById(R.id.search_clear);
		searchButton=(Button) findViewById(R.id.search_btn);
		
		searchTrue = (ScrollView) findViewById(R.id.searchTrue);
		searchFalse=(RelativeLayout) findViewById(R.id.searchFalse);
		
		searchBack.setOnClickListener(new AddressBackListener(this));
		searchEdit.addTextChangedListener(new AddressSearchTextWatcher(this));
		searchButton.setOnClickListener(new ClickHandler());
		searchClear.setOnClickListener(new ClickHandler());
		openCityLayout.setOnClickListener(new ClickHandler());
		positioningButton.setOnClickListener(new ClickHandler());
		// Shared by every request path, each of which sets its own message before show.
		loadingDialog = new LoadingDialog(this,false,true);

	}
	
	private void initSearchList()
	{
		searchLayout=(LinearLayout) findViewById(R.id.searchLayout);
		searchListView=(ListView) findViewById(R.id.search_distributer);
		searchItems=new ArrayList<OrderDetail>();
		searchAdapter=new AddressAdapter(this, searchItems);
		searchListView.setAdapter(searchAdapter);
		
		searchListView.setOnItemClickListener(new SiteItemClickListener(this));
	}
	
	private void initRecordViews()
	{
		recordLayout=(LinearLayout) findViewById(R.id.recordLayout);
		
		recordListView=(ListView) findViewById(R.id.recordListView);
        recordItems=new ArrayList<OrderDetail>();
        recordAdapter=new AddressAdapter(this, recordItems);
        recordManager=new RecordManger(this);
        
		recordListView.setAdapter(recordAdapter);
		
		View cleanView=findViewById(R.id.cleanHistory);
		cleanView.setOnClickListener(new ClearAddressHistoryListener(this));
		
		recordListView.setOnItemClickListener(new SavedSiteClickListener(this));
	}

	Context context;
	Thread dataThread;
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The list is refilled from recordManager on each resume, so records saved while away show
		// up on return.
		if (recordItems!=null)
			recordItems.clear();
		recordItems.addAll(loadRecentRecords());
		recordAdapter.notifyDataSetChanged();
		ListViewUtil.fixListViewHeight(recordListView);
		// With no stored records the whole history block is hidden.
		if (recordItems.size()>0)
			recordLayout.setVisibility(View.VISIBLE);
		else 
			recordLayout.setVisibility(View.GONE);
	}
	
	public List<OrderDetail> loadRecentRecords() {
		return recordManager.queryRecords();
	}
	
	Handler locationFailHandler=new LocationFailHandler(this);
	
	private void startTimer()
	{
		// The Timer is kept between calls, but each call schedules a fresh CountdownTask.
		if (timer==null)
			timer = new Timer();
		timerTask = new CountdownTask(this);
		// Fires after 1 ms, then every 1000 ms; locateSecondsLeft starts at 8, so the timeout is
		// about 8 seconds.
		timer.schedule(timerTask, 1, 1000);
	}

	private void slideInPanel() {
		AnimationSet as = new AnimationSet(true);
		// Y moves from 1.0 to 0.0 of the panel's own height: the panel starts just below its place
		// and slides up into it.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		ta.setDuration(300);
		as.addAnimation(ta);
		popupOpenCity.startAnimation(as);
	}

	final void slideOutPanel() {
		AnimationSet as = new AnimationSet(true);
		// The reverse of slideInPanel: Y goes from 0.0 to 1.0 of the panel's height, sliding it
		// down out of view over 300 ms.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		ta.setDuration(300);
		as.addAnimation(ta);
		popupOpenCity.startAnimation(as);		
	}
	
    final void startPositioning()
    {
		// 弹出等待对话框
		startTimer();
		loadingDialog.setMessage("正在定位当前位置...");
		loadingDialog.show();
		locationClient = LocationManagerProxy.getInstance(this);
		// GPS is switched off and only the "network" provider is requested, so the fix comes from
		// network positioning.
		locationClient.setGpsEnable(false);
		locationClient.requestLocationData("network", -1, 15, this);
    }
	
	/**
	 * One Runnable instance backs every thread started here, for search, open-city and site-list
	 * requests alike.
	 */
	Runnable siteListTask = new AddressDataLoader(this);
	Handler openCityHandler=new AddressResultHandler(this);
	
	final void stopLocating()
	{
		// Resetting the counter first gives the next startPositioning a full 8-second window.
		locateSecondsLeft = 8;
		loadingDialog.dismiss();
		//停止定位并释放资源
		releaseLocationClient();
		// 取消计时器
		if (timerTask!=null)
		{
			timerTask.cancel();
			timerTask=null;
		}
		if (timer!=null)
		{
			timer.cancel();
			timer=null;
		}		
	}


	/**
	 * The plain android.location callbacks do nothing; only the AMapLocation overload acts.
	 */
	@Override
	public void onLocationChanged(Location location) 
	{}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{}

	@Override
	public void onProviderEnabled(String provider) 
	{}

	@Override
	public void onProviderDisabled(String provider) 
	{}

	@Override
	public void onLocationChanged(AMapLocation location) 
	{
		// Only a fix with error code 0 proceeds; a null or failed fix does nothing here, leaving
		// the dialog and countdown running.
		if (location != null && location.getAMapException().getErrorCode() == 0) 
		{            
			// 停止定位
			stopLocating();
			location.l();
			
			// 获取当前定位的经纬度坐标
			currentCity = location.h();
			latitude = location.getLatitude();
			longitude = location.getLongitude();         
            // 城市固定为上海市
            currentCity="上海市";
			// stopLocating has just dismissed the dialog, so it is shown again with the lookup
			// message.
			loadingDialog.setMessage("正在为您查询附近小区");
			loadingDialog.show();		
			// A "SiteList" request replaces the "Positioning" type set on click.
			requestType = "SiteList";
			if (dataThread == null)
			{
				dataThread = new Thread(siteListTask);
				dataThread.start();
			}
		}
	}

	/** 
	 * 停止定位 
	 */  
	private void releaseLocationClient() 
	{  
		if (null != locationClient)
		{  
			locationClient.removeUpdates(this);  
			locationClient.destroy();  
		}
		// Nulling makes a second call, such as onDestroy after stopLocating, do nothing.
		locationClient=null;
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Releases the client if the screen closes while a location request is still open.
		releaseLocationClient();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) 
	{
		// Only ACTION_DOWN is checked, and the event always goes on to super, so the tap still
		// reaches its target view.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) 
		{
			View view = getCurrentFocus();
			if (isOutsideEditText(view, ev)) 
				hideKeyboard(view.getWindowToken());
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private boolean isOutsideEditText(View view, MotionEvent event) 
	{
		if (view != null && (view instanceof EditText)) 
		{
			int[] x = { 0, 0 };
			view.getLocationInWindow(x);
			// Bounds come from the view's window position. For example, a view at (40, 200) sized
			// 600x80 spans x 40 to 640 and y 200 to 280, so a tap at (700, 240) is outside.
			int left = x[0], top = x[1], bottom = top + view.getHeight(), right = left + view.getWidth();
			// Strict comparisons count a touch exactly on an edge as outside.
			if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) 
			{
				// 点击在输入框内部
				return false;
			} 
			else 
				// 触摸的是输入框以外的区域,通知系统回收键盘
				return true;
		}
		// No focus, or focus on something other than an EditText, never counts as outside, so the
		// keyboard is left alone.
		return false;
	}
	
	private void hideKeyboard(IBinder token) 
	{
		if (token != null) 
		{
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
			im.hideSoftInputFromWindow(token,InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
