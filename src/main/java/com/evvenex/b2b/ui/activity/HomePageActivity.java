/*
 * Main screen that hosts three fragments under a bottom tab bar, with a title bar, cart shortcut,
 * address picker and search. switchTab builds one fragment transaction: hideFragments hides or
 * drops the existing fragments, all three tabs are reset to their unselected look, then the chosen
 * tab is highlighted and its fragment added on first use or shown again, and the transaction is
 * committed. The enabled flags make a click on the tab already shown do nothing. The public static
 * views and updateCartBadge let other screens set the cart badge and title text once initViews has
 * run. A connectivity receiver is registered in onCreate and unregistered in onDestroy, and two
 * back presses within a second clear stored preferences and the cart before finishing.
 */
package com.evvenex.b2b.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.crashhandler.ConnectionChangeReceiver;
import com.evvenex.b2b.ui.fragment.HomeFragment;
import com.evvenex.b2b.ui.fragment.CategoryFragment;
import com.evvenex.b2b.ui.fragment.UserFragment;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;

/**
 * 主界面
 */
public class HomePageActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Shown for the home and category tabs, hidden for the user tab.
	 */
	private RelativeLayout titleBar;

	// 地址下拉菜单和下拉小箭头
	private LinearLayout addressDown;
	/**
	 * Public static, set in initViews; switchTab changes the arrow's visibility and the address
	 * text.
	 */
	public static ImageView downArrow;
	public static TextView addressText;

	// 搜索图标
	private ImageView searchButton;

	private RelativeLayout homeLayout;
	private ImageView homeImage;
	private TextView homeText;
	private RelativeLayout categoryLayout;
	private ImageView categoryImage;
	private TextView categoryText;
	private RelativeLayout myInfoLayout;
	private ImageView myInfoImage;
	private TextView myInfoText;
	private RelativeLayout cartLayout;

	public static HomePageActivity instance;

	private HomeFragment homeFragment;
	private CategoryFragment categoryFragment;
	private UserFragment userFragment;
	private FragmentManager fragmentManager;

	/**
	 * Static so the static updateCartBadge can reach them; they hold the views of the most
	 * recently created instance.
	 */
	private static RelativeLayout cartBadge;

	private static TextView cartCountText;

	private ShoppingCart cart = ShoppingCart.getInstance();

	/**
	 * Starts at 0, so the first elapsedSinceLastSwitch returns the full current epoch time, far
	 * above sessionTimeout; the first switchTab takes the remove branch while there is still
	 * nothing to remove.
	 */
	private long lastSwitchTime = 0;

	/**
	 * False for the tab currently shown, so clicks on it are ignored; addressEnabled gates the
	 * address picker.
	 */
	private boolean homeEnabled = true;
	private boolean categoryEnabled = true;
	private boolean myInfoEnabled = true;
	private boolean addressEnabled = true;

	// 30分钟
	protected static final long sessionTimeout = 1800000L;

	private BaseSharedPreferences prefs;

	private ConnectionChangeReceiver connectionReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_homepage);

		registerNetworkReceiver();

		instance = HomePageActivity.this;

		prefs = BaseSharedPreferences.getInstance(HomePageActivity.this);

		fragmentManager = getSupportFragmentManager();
		initViews();
		// 同步小红点数
		updateCartBadge(ShoppingCart.getInstance().getItemCount());
	}

	private void initViews() {

		titleBar = (RelativeLayout) findViewById(R.id.title);

		searchButton = (ImageView) findViewById(R.id.search);

		homeLayout = (RelativeLayout) findViewById(R.id.homepage_layout);
		homeImage = (ImageView) findViewById(R.id.homepage_image);
		homeText = (TextView) findViewById(R.id.homepage_text);

		categoryLayout = (RelativeLayout) findViewById(R.id.category_layout);
		categoryImage = (ImageView) findViewById(R.id.category_image);
		categoryText = (TextView) findViewById(R.id.category_text);

		myInfoLayout = (RelativeLayout) findViewById(R.id.myinformation_layout);
		myInfoImage = (ImageView) findViewById(R.id.myinformation_image);
		myInfoText = (TextView) findViewById(R.id.myinformation_text);

		cartLayout = (RelativeLayout) findViewById(R.id.shopcart_layout);

		cartBadge = (RelativeLayout) findViewById(R.id.shopcart_num_bg);
		cartCountText = (TextView) findViewById(R.id.shopcart_num);

		// 地址
		addressDown = (LinearLayout) findViewById(R.id.addressdown);
		addressText = (TextView) findViewById(R.id.address);
		downArrow = (ImageView) findViewById(R.id.down);

		homeLayout.setOnClickListener(this);
		categoryLayout.setOnClickListener(this);
		myInfoLayout.setOnClickListener(this);
		cartLayout.setOnClickListener(this);
		addressDown.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		// 初始化页面选择主页
		switchTab(1);
		enableTabs();
		homeEnabled = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopcart_layout:
			if (!MyApplication.sessionActive) {
				new AlertDialog.Builder(HomePageActivity.this)
						.setTitle("提示").setMessage("检测到您还没有登录,不能下单,是否立即登陆？")
						.setPositiveButton("是", new HomePageLoginListener(HomePageActivity.this))
						.setNegativeButton("否", null).show();
			} else {
				// An empty cart only shows a toast; otherwise the cart opens and all tabs are
				// re-enabled, so a later click on the current tab runs switchTab for it again.
				if (cart.getItemCount() == 0) {
					ToastUtil.showToast(HomePageActivity.this, "当前购物车为空。");
				} else {
					startActivity(new Intent(HomePageActivity.this, ShopCartActivity.class));
					enableTabs();
				}
			}
			break;
		case R.id.addressdown:
			if (addressEnabled) {
				// addressEnabled is set true by the home tab and false by the category tab; the
				// user tab leaves it as it was while hiding the title bar.
				startActivity(new Intent(HomePageActivity.this, ChangeAddressActivity.class));
			}
			break;
		case R.id.search:
			startActivity(new Intent(HomePageActivity.this, SearchActivity.class));
			break;
		case R.id.homepage_layout:
			if (homeEnabled) {
				switchTab(1);
			}
			break;
		case R.id.category_layout:
			if (categoryEnabled) {
				switchTab(2);
			}
			break;
		case R.id.myinformation_layout:
			if (myInfoEnabled) {
				switchTab(3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 重置页面切换状态
	 */
	private void enableTabs() {
		homeEnabled = true;
		categoryEnabled = true;
		myInfoEnabled = true;
	}

	/**
	 * Plain colours for all tabs; switchTab then gives the selected one a drawable background.
	 */
	private void resetBackgrounds() {
		homeLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
		categoryLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
		myInfoLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
	}

	private void resetIcons() {
		homeImage.setImageResource(R.drawable.fragment_homepage_normal);
		categoryImage.setImageResource(R.drawable.fragment_category_normal);
		myInfoImage.setImageResource(R.drawable.fragment_user_normal);
	}

	private void resetTextColors() {
		homeText.setTextColor(getResources().getColor(R.color.color_9D));
		categoryText.setTextColor(getResources().getColor(R.color.color_9D));
		myInfoText.setTextColor(getResources().getColor(R.color.color_9D));
	}

   private void registerNetworkReceiver() {
        IntentFilter receiverFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionReceiver = new ConnectionChangeReceiver();
        // Listens for connectivity broadcasts for as long as this activity lives; the matching
        // unregister is in onDestroy.
        registerReceiver(connectionReceiver, receiverFilter);
    }

    private void unregisterNetworkReceiver() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectionReceiver);
    }

	/**
	 * 切换分类
	 *
	 * @param index
	 *            1：主页 2：分类 3：我的信息
	 */
	public void switchTab(int index) {

        // 获取动画
        Animation fragment_scale = AnimationUtils.loadAnimation(this, R.anim.fragment_scale);
        Animation fragment_btos = AnimationUtils.loadAnimation(this, R.anim.fragment_btos);
        Animation fragment_rotate = AnimationUtils.loadAnimation(this, R.anim.fragment_rotate);

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 隐藏或移除已有的fragment
		hideFragments(transaction);
		// 重置背景
		resetBackgrounds();
		// 重置图标
		resetIcons();
		// 重置文字颜色
		resetTextColors();
		// 切换fargment并应用新的背景、图标和文字颜色
		switch (index) {
		case 1: // 主页
			homeLayout.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			homeImage.setImageResource(R.drawable.fragment_homepage_seleted);
			homeText.setTextColor(getResources().getColor(R.color.welcome_bg));
			// Null either on first use or because hideFragments removed it earlier in this same
			// transaction.
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.fragment_content, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
			enableTabs();
			homeEnabled = false;

            homeImage.startAnimation(fragment_btos);

			// 显示标题栏
			titleBar.setVisibility(View.VISIBLE);
			// The site name is applied only when not empty; otherwise addressText keeps its
			// previous text, such as the shop name set by tab 2.
			if (!"".equals(prefs.getSiteName())) {
				addressText.setText(prefs.getSiteName());
			}
			downArrow.setVisibility(View.VISIBLE);
			addressEnabled = true;
			break;
		case 2: // 分类
			categoryLayout.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			categoryImage.setImageResource(R.drawable.fragment_category_seleted);
			categoryText.setTextColor(getResources().getColor(R.color.welcome_bg));
			if (categoryFragment == null) {
				categoryFragment = new CategoryFragment();
				transaction.add(R.id.fragment_content, categoryFragment);
			} else {
				transaction.show(categoryFragment);
			}
			enableTabs();
			categoryEnabled = false;

            categoryImage.startAnimation(fragment_rotate);

			// 显示标题栏
			titleBar.setVisibility(View.VISIBLE);
			// 隐藏地址下拉箭头,并改变地址栏显示
			addressText.setText(HomeFragment.shopName);
			downArrow.setVisibility(View.GONE);
			addressEnabled = false;
			break;
		case 3: // 我的信息
			myInfoLayout.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			myInfoImage.setImageResource(R.drawable.fragment_user_seleted);
			myInfoText.setTextColor(getResources().getColor(R.color.welcome_bg));
			if (userFragment == null) {
				userFragment = new UserFragment();
				transaction.add(R.id.fragment_content, userFragment);
			} else {
				transaction.show(userFragment);
			}
			enableTabs();
			myInfoEnabled = false;

            myInfoImage.startAnimation(fragment_scale);

			// 隐藏标题栏
			titleBar.setVisibility(View.GONE);
			break;

		// An unknown index leaves every tab unselected and every fragment hidden or removed, and
		// the enabled flags unchanged.
		default:
			break;
		}
		// commit schedules the transaction rather than running it at once, and throws
		// IllegalStateException once the activity state has been saved.
		transaction.commit();
	}

	private void hideFragments(FragmentTransaction transaction) {
		// Example: switches at t=0 and t=1,860,000 ms give 31 minutes, at least 30, so all three
		// fragments are removed and the chosen tab's fragment is created anew.
		if (elapsedSinceLastSwitch() >= sessionTimeout) {
			if (homeFragment != null) {
				transaction.remove(homeFragment);
				homeFragment = null;
			}
			if (categoryFragment != null) {
				transaction.remove(categoryFragment);
				categoryFragment = null;
			}
			if (userFragment != null) {
				transaction.remove(userFragment);
				userFragment = null;
			}
		} else {
			if (homeFragment != null) {
				transaction.hide(homeFragment);
			}
			if (categoryFragment != null) {
				// The category fragment is kept only while HomeFragment.shopId equals the stored
				// shop id; after a shop change it is removed so the next category tab builds a
				// fresh one.
				if (HomeFragment.shopId == prefs.getShopId()) {
					transaction.hide(categoryFragment);
				} else {
					transaction.remove(categoryFragment);
					categoryFragment = null;
				}
			}
			if (userFragment != null) {
				transaction.hide(userFragment);
			}
		}
	}

	/**
	 * cartBadge is null until initViews has run, so calling this earlier throws
	 * NullPointerException. The text is always set, e.g. 0 hides the badge and writes "0".
	 */
	public static void updateCartBadge(int cartItemCount) {
		if (cartItemCount > 0) {
			cartBadge.setVisibility(View.VISIBLE);
		} else {
			cartBadge.setVisibility(View.GONE);
		}
		cartCountText.setText(cartItemCount + "");
	}

	private long lastBackTime;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long time = System.currentTimeMillis();
			// Example: presses at 5000 and 5600 ms are 600 ms apart, at most 1000, so the second
			// press clears the four preference stores and the cart and finishes; a single or
			// slower press only shows the toast and is consumed.
			if (time - lastBackTime > 1000) {
				ToastUtil.showToast(HomePageActivity.this, "再按一次退出程序...");
				lastBackTime = time;
				return true;
			} else {
				// 主界面退出时清除共享存储
				prefs.clearPreferences(BaseSharedPreferences.distributerPreferenceName);
				prefs.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
				prefs.clearPreferences(BaseSharedPreferences.sitePreferenceName);
				prefs.clearPreferences(BaseSharedPreferences.shopPreferenceName);
				ShoppingCart.getInstance().clear();
				this.finish();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	private long elapsedSinceLastSwitch() {
		// Reads and then resets the timestamp, so each call measures only the gap since the
		// previous call.
		long elapsed = System.currentTimeMillis() - lastSwitchTime;
		lastSwitchTime = System.currentTimeMillis();
		return elapsed;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Balances the registration done in onCreate.
        unregisterNetworkReceiver();
	}
}
