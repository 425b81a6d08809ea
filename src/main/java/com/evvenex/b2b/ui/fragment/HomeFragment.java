package com.evvenex.b2b.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.HomeAdapter;
import com.evvenex.b2b.model.ItemInfo;
import com.evvenex.b2b.model.Merchant;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ImageOptions;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.u.viewpager.DecoratorViewPager;
import com.evvenex.b2b.u.viewpager.ViewPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Home tab: the shops of the current site in a list, with the ad banner as the list header.
 */
public class HomeFragment extends Fragment {
	/**
	 * The chosen shop: its id (also saved in prefs), its name for the title bar and its minimum
	 * order amount for the cart.
	 */
	public static int shopId;
	public static String shopName;
	public static float minOrderAmount;

	Context context;
	BaseSharedPreferences prefs;
	LoadingAnimationDialog loadingDialog;
	View emptyLayout;
	ListView contentLayout;
	DecoratorViewPager bannerPager;
	Handler autoScrollHandler = new AutoScrollHandler(this);
	ArrayList<Merchant> merchants = new ArrayList<Merchant>();
	ArrayList<ItemInfo> bannerItems = new ArrayList<ItemInfo>();
	int siteId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = this.getActivity();
		prefs = BaseSharedPreferences.getInstance(context);
		siteId = prefs.getSiteId();
		View view = inflater.inflate(R.layout.fragment1, container, false);
		loadingDialog = new LoadingAnimationDialog(context, false);

		// 没有店铺时显示, 转向选择地址页面
		emptyLayout = view.findViewById(R.id.distributerNull);
		view.findViewById(R.id.chooseAddress).setOnClickListener(new ChangeAddressClickListener(this));

		contentLayout = (ListView) view.findViewById(R.id.myList);
		// The banner header is not selectable, so list positions start at 1 for the first shop.
		View header = inflater.inflate(R.layout.homepage_header, contentLayout, false);
		bannerPager = (DecoratorViewPager) header.findViewById(R.id.viewPager);
		bannerPager.setNestedParent(contentLayout);
		// Added here, before refreshGoods sets any adapter. On older Android versions
		// addHeaderView throws once setAdapter has been called.
		contentLayout.addHeaderView(header, null, false);
		contentLayout.setOnItemClickListener(new StoreItemClickListener(this));

		loadMerchants();
		return view;
	}

	/**
	 * Each call starts another loader thread. Nothing here waits for or cancels an earlier load.
	 */
	void loadMerchants() {
		loadingDialog.show();
		new Thread(new SiteMarketLoader(this, new DataLoadHandler(this))).start();
	}

	/**
	 * Runs on the loader thread: reads the shops and ads of the SiteMarket reply into merchants and
	 * bannerItems. True means the load failed; the lists are kept as they were then.
	 */
	boolean handleMerchants(JSONObject rootObj) {
		try {
			// A missing Success key throws, so it also counts as failed through the catch below.
			if (!"1".equals(rootObj.getString("Success"))) {
				return true;
			}
			JSONObject info = new JSONObject(rootObj.getString("CallInfo"));
			JSONArray shops = info.getJSONArray("shopList");
			ArrayList<Merchant> list = new ArrayList<Merchant>();
			for (int i = 0; i < shops.length(); i++) {
				JSONObject obj = shops.getJSONObject(i);
				Merchant merchant = new Merchant();
				// Numbers are parsed from their text. One shop whose id, amount, rating or sales
				// value does not parse fails the whole load.
				merchant.setId(Integer.valueOf(obj.getString("id")));
				merchant.setShopName(obj.getString("name"));
				merchant.setMinAmount(Float.valueOf(obj.getString("minamount")));
				merchant.setName(obj.getString("name"));
				merchant.setLogo(obj.getString("logo"));
				merchant.setRating(Float.valueOf(obj.getString("rating")));
				merchant.setMarket(obj.getString("market"));
				merchant.setDeliveryFee(obj.getString("deliveryfee"));
				merchant.setSales(Integer.valueOf(obj.getString("sales")));
				merchant.setDiscountLimit(obj.getString("discountlimit"));
				merchant.setDiscountAmount(obj.getString("discountamount"));
				merchant.setGivingLimit(obj.getString("givinglimit"));
				merchant.setGiftName(obj.getString("giftname"));
				list.add(merchant);
			}
			// adList is required: a reply without it fails even when every shop parsed. An empty
			// array loads with no banner.
			JSONArray ads = info.getJSONArray("adList");
			ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
			for (int i = 0; i < ads.length(); i++) {
				JSONObject obj = ads.getJSONObject(i);
				ItemInfo item = new ItemInfo();
				item.setName(obj.getString("name"));
				item.setUrl(obj.getString("url"));
				item.setImageUrl(obj.getString("imgurl"));
				items.add(item);
			}
			// Both lists are assigned only after every shop and ad has parsed, so an exception
			// part way never leaves new shops beside old ads.
			merchants = list;
			bannerItems = items;
			return false;
		} catch (Exception e) {
			// No reply, a missing key or a bad number: the load failed.
			return true;
		}
	}

	/**
	 * Shows the loaded shops and the banner. Two rows of image views let the carousel cycle; more
	 * than one ad scrolls by itself.
	 */
	void refreshGoods() {
		contentLayout.setAdapter(new HomeAdapter(context, merchants));
		// Cleared before a new message is posted, so repeated refreshes never stack auto-scroll
		// messages.
		autoScrollHandler.removeMessages(0);
		// With no ads the pager keeps the adapter it had, and no scrolling is scheduled.
		if (bannerItems.isEmpty()) {
			return;
		}
		// For three ads this is 2 x 3 = 6 image views, and each row loads all three image URLs.
		ImageView[][] images = new ImageView[2][bannerItems.size()];
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < bannerItems.size(); j++) {
				images[i][j] = new ImageView(context);
				images[i][j].setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getInstance().displayImage(bannerItems.get(j).getImageUrl(), images[i][j], ImageOptions.defaultOptions());
			}
		}
		if (bannerItems.size() == 1) {
			// The adapter does not add a single ad's view to the pager, so it is added here.
			images[0][0].setOnClickListener(new AdvertiseClickListener(this));
			bannerPager.addView(images[0][0]);
		} else {
			// The first scroll comes after 3 s. Message 0 is the one removed here and in
			// onDestroy, so the scroll must keep using it.
			autoScrollHandler.sendEmptyMessageDelayed(0, 3000L);
		}
		bannerPager.setAdapter(new ViewPagerAdapter(context, images, bannerItems));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		autoScrollHandler.removeMessages(0);
	}
}
