/*
 * Tests the shopping flows against the test server: the home tab's shop list and banner, the
 * category tab and its cart controls, the cart's limits and prices, search and its history, goods
 * details, checkout, purchase records and reloading after a failed load. The base URL is read from
 * the b2b.baseUrl system property, which resetStatics sets before each test and
 * failedLoadsOfferAReloadThatRecovers switches to NOWHERE and back to make loads fail. Static
 * fields of the screens and fragments hold the chosen shop, categories and open instances, so they
 * are cleared before every test. A few tests edit a product record from seedProduct and restore it
 * in a finally block so later tests see the seeded data.
 */
package com.evvenex.b2b.ui.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evvenex.b2b.JobTestBase;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.digest.Md5Hasher;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.fragment.HomeFragment;
import com.evvenex.b2b.ui.fragment.CategoryFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class ShoppingJobsTest extends JobTestBase {

	@Before
	public void resetStatics() {
		// Set every time because a test that pointed it at NOWHERE may have failed before
		// restoring it.
		System.setProperty("b2b.baseUrl", server.baseUrl());
		MyApplication.sessionActive = false;
		HomeFragment.shopId = 0;
		HomeFragment.shopName = null;
		HomeFragment.minOrderAmount = 0;
		// A fresh list, so the category tab and search start with no products loaded.
		CategoryFragment.goodsCategories = new ArrayList<Goods>();
		GoodsDetailsActivity.productMissing = false;
		GoodsDetailsActivity.instance = null;
		ShopCartActivity.instance = null;
		BuyRecordActivity.current = null;
	}

	@Test
	public void homeTabListsTheSiteShopsAndPickingOneOpensItsCategories() {
		HomePageActivity home = home();
		ListView shops = home.findViewById(R.id.myList);
		// Child 0 is not a shop row, so the first shop sits at child 1.
		View first = shops.getChildAt(1);
		assertEquals("康健鲜果蔬菜店", text(first, R.id.name));
		assertEquals("50元免费配送", text(first, R.id.send));
		assertEquals("销量128份", text(first, R.id.sales));
		assertEquals("单笔订单满100减10元", text(first, R.id.discount));
		assertEquals("单笔订单满200赠送鸡蛋一盒", text(first, R.id.giving));
		assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.market_star)).getRating(), 0);
		ViewPager banner = home.findViewById(R.id.viewPager);
		assertTrue(banner.isShown());
		int shown = banner.getCurrentItem();
		// Advancing the main looper three seconds lets the banner's timer move it on by one page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(shown + 1, banner.getCurrentItem());
		View second = shops.getAdapter().getView(2, null, shops);
		// The second shop has no full-reduction offer, so its offer row is hidden.
		assertEquals(View.GONE, second.findViewById(R.id.manjian).getVisibility());
		shops.performItemClick(second, 2, 2);
		category(home);
		ListView brands = home.findViewById(R.id.myLeftListView);
		assertEquals("粮油", text(brands.getChildAt(0), R.id.merchants_left_name));
		assertEquals(2, prefs().getShopId());
		assertEquals("康健粮油副食店", text(home, R.id.address));
	}

	@Test
	public void noShopsShowTheEmptyLayoutOnBothTabs() {
		HomePageActivity home = home(4, "望京花园");
		assertTrue(home.findViewById(R.id.distributerNull).isShown());
		assertFalse(home.findViewById(R.id.myList).isShown());
		assertEquals("望京花园", text(home, R.id.address));
		home.findViewById(R.id.category_layout).performClick();
		assertTrue(waitFor(() -> home.findViewById(R.id.productListNull) != null));
		assertTrue(home.findViewById(R.id.productListNull).isShown());
		assertFalse(home.findViewById(R.id.pruductList).isShown());
	}

	@Test
	public void pickingAnotherShopWithAFilledCartAsksAndConfirmingClearsTheCart() {
		HomePageActivity home = home();
		row(category(home), "西红柿").findViewById(R.id.product_add).performClick();
		home.findViewById(R.id.homepage_layout).performClick();
		ListView shops = home.findViewById(R.id.myList);
		shops.performItemClick(shops.getAdapter().getView(2, null, shops), 2, 2);
		assertEquals("切换店铺将清空购物车！！！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press(BUTTON_NEGATIVE);
		assertEquals(1, ShoppingCart.getInstance().getItemCount());
		assertEquals(1, prefs().getShopId());
		shops.performItemClick(shops.getAdapter().getView(2, null, shops), 2, 2);
		press(BUTTON_POSITIVE);
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		assertEquals(2, prefs().getShopId());
		row(category(home), "东北大米");
	}

	@Test
	public void tappingTheBannerOpensTheAdvertAndBackWalksItsHistory() {
		HomePageActivity home = home();
		ViewPager banner = home.findViewById(R.id.viewPager);
		// The test expects the banner pages to cycle through the two adverts, so item % 2 picks
		// the shown one: item 3 gives the second advert.
		String[] ad = new String[][] { { "img/ad1.png", "新店开业满100减10" }, { "img/ad2.png", "粮油节" } }[banner.getCurrentItem() % 2];
		shownPage(banner).performClick();
		Intent intent = nextStarted();
		assertTrue(opened(intent, AdvertiseWebView.class));
		AdvertiseWebView web = Robolectric.buildActivity(AdvertiseWebView.class, intent).setup().get();
		assertEquals(ad[1], text(web, R.id.title_text));
		WebView view = web.findViewById(R.id.webView);
		// The web view loads the advert's image path resolved against the server's base URL.
		assertEquals(server.baseUrl() + ad[0], view.getUrl());
		ShadowWebView pages = shadowOf(view);
		// Builds a history of two entries around a link followed through the client, so back has
		// somewhere to go.
		pages.pushEntryToHistory(view.getUrl());
		pages.getWebViewClient().shouldOverrideUrlLoading(view, server.baseUrl() + "img/ad3.png");
		pages.pushEntryToHistory(view.getUrl());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back is handled by the activity: the web view goes back once and the screen
		// stays.
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, pages.getGoBackInvocations());
		assertFalse(web.isFinishing());
		// With the history gone back, the next back finishes the screen.
		web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(web.isFinishing());
	}

	@Test
	public void aSingleAdStaysShownAndOpensAfterASwipe() {
		HomePageActivity home = home(2, "古北新区");
		ViewPager banner = home.findViewById(R.id.viewPager);
		// Moved without animation, so one idle of the main looper settles the pager.
		banner.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		shownPage(banner).performClick();
		Intent intent = nextStarted();
		assertTrue(opened(intent, AdvertiseWebView.class));
		assertEquals("周末特价", intent.getStringExtra("title"));
	}

	@Test
	public void categoryTabGroupsProductsByBrandAndItsControlsChangeTheCart() {
		HomePageActivity home = home();
		ExpandableListView products = category(home);
		ListView brands = home.findViewById(R.id.myLeftListView);
		assertEquals(3, brands.getChildCount());
		assertEquals("水果", text(brands.getChildAt(1), R.id.merchants_left_name));
		brands.performItemClick(brands.getChildAt(1), 1, 1);
		View banana = row(products, "香蕉");
		assertEquals(1, firstGroup(products));
		assertTrue(highlighted(brands, 1));
		banana.findViewById(R.id.product_add).performClick();
		banana.findViewById(R.id.product_add).performClick();
		assertEquals("2", text(banana, R.id.product_num));
		// The cart badge counts distinct products, so two bananas still show 1.
		assertEquals("1", text(home, R.id.shopcart_num));
		banana.findViewById(R.id.product_reduction).performClick();
		assertEquals("1", text(banana, R.id.product_num));
		setQuantity(banana.findViewById(R.id.product_num), "5");
		assertEquals("5", text(banana, R.id.product_num));
		assertEquals(5, ShoppingCart.getInstance().getQuantity(ShoppingCart.getInstance().getItem(0)));
		// A number beyond the 999 per-product limit is refused with a toast and the dialog stays
		// open; cancelling it keeps the count at 5.
		setQuantity(banana.findViewById(R.id.product_num), "99999999999");
		assertEquals("每个单品最多限购999件", ShadowToast.getTextOfLatestToast());
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn1).performClick();
		assertEquals("5", text(banana, R.id.product_num));
		View apple = row(products, "红富士苹果");
		// Four adds stop at 3, the promotion limit, and the last add shows the limit toast.
		for (int i = 0; i < 4; i++) {
			apple.findViewById(R.id.product_add).performClick();
		}
		assertEquals("3", text(apple, R.id.product_num));
		assertEquals("因此产品为促销产品,限购3件", ShadowToast.getTextOfLatestToast());
		assertEquals("2", text(home, R.id.shopcart_num));
		// Scrolling the products back to the top moves the highlight back to brand 0.
		products.setSelection(0);
		assertTrue(waitFor(() -> highlighted(brands, 0)));
	}

	@Test
	public void cartKeepsItsLimitsAndPricesPromotionsAtTheSalePrice() {
		ShoppingCart cart = ShoppingCart.getInstance();
		Goods apple = goods(103, "12.00", 1, "9.90", 3);
		for (int i = 0; i < 4; i++) {
			cart.addItem(apple);
		}
		// The apple is on sale with limit 3, so the fourth add is ignored; updateQuantity to 5 is
		// capped the same way.
		assertEquals(3, cart.getQuantity(apple));
		cart.updateQuantity(apple, 5);
		assertEquals(3, cart.getQuantity(apple));
		// On-sale goods are priced at the sale price: 3 × 9.90 = 29.70, not 3 × 12.00.
		assertEquals(29.70, cart.getTotalPrice(), 1e-9);
		// A limit of 0 means no limit here, since this tomato's quantity goes to 4.
		Goods tomato = goods(101, "3.50", 0, "0.00", 0);
		cart.addItem(tomato);
		cart.updateQuantity(tomato, 4);
		// 29.70 + 4 × 3.50 = 43.70.
		assertEquals(43.70, cart.getTotalPrice(), 1e-9);
		for (int i = 0; i < 4; i++) {
			cart.removeItem(tomato);
		}
		// Four removals take the quantity from 4 to 0, and the product leaves the cart.
		assertFalse(cart.containsItem(tomato));
		// With the apple already in the cart, 999 new products would make 1000 entries; the cap
		// keeps 999, so product 1999, the last added, is refused.
		for (int id = 1; id <= 999; id++) {
			cart.addItem(goods(1000 + id, "1.00", 0, "0.00", 0));
		}
		assertEquals(999, cart.getItemCount());
		assertFalse(cart.containsItem(goods(1999, "1.00", 0, "0.00", 0)));
	}

	@Test
	public void searchFiltersTheLoadedProductsAndKeepsHitsAsTags() {
		HomePageActivity home = home();
		category(home);
		home.findViewById(R.id.search_edit).performClick();
		SearchActivity search = next(SearchActivity.class);
		EditText keyword = search.findViewById(R.id.edit);
		keyword.setText("瓜");
		assertEquals("搜索结果共“1”条", text(search, R.id.result_num));
		ListView results = search.findViewById(R.id.productListView);
		assertEquals("黄瓜", text(row(results, "黄瓜"), R.id.product_name));
		keyword.setText("榴莲");
		assertTrue(search.findViewById(R.id.searchafter).isShown());
		assertEquals("榴莲", text(search, R.id.searchname));
		keyword.setText("");
		ViewGroup tags = search.findViewById(R.id.record_textlayout);
		assertTrue(tags.isShown());
		// Only the keyword with a hit is kept; the one with no hits added no tag.
		assertEquals(1, tags.getChildCount());
		tags.getChildAt(0).performClick();
		assertEquals("瓜", keyword.getText().toString());
		assertTrue(search.findViewById(R.id.result_layout).isShown());
	}

	@Test
	public void searchHistoryKeepsTheNewestFiveAndClearsAndSearchBeforeLoadingFindsNothing() {
		HomePageActivity home = home();
		home.findViewById(R.id.search).performClick();
		// Opened through the search button rather than the search field, before the category tab
		// has loaded any product.
		SearchActivity early = next(SearchActivity.class);
		((EditText) early.findViewById(R.id.edit)).setText("瓜");
		assertTrue(early.findViewById(R.id.searchafter).isShown());
		category(home);
		home.findViewById(R.id.search_edit).performClick();
		SearchActivity search = next(SearchActivity.class);
		EditText keyword = search.findViewById(R.id.edit);
		for (String hit : new String[] { "西", "黄", "苹", "香", "猪", "红" }) {
			keyword.setText(hit);
		}
		keyword.setText("");
		ViewGroup tags = search.findViewById(R.id.record_textlayout);
		StringBuilder kept = new StringBuilder();
		for (int i = 0; i < tags.getChildCount(); i++) {
			kept.append(((TextView) tags.getChildAt(i)).getText());
		}
		// The first keyword is dropped and the rest stay oldest first.
		assertEquals("黄苹香猪红", kept.toString());
		search.findViewById(R.id.cleanHistory).performClick();
		press(BUTTON_POSITIVE);
		assertTrue(search.findViewById(R.id.searchbefor).isShown());
		assertFalse(search.findViewById(R.id.record_layout).isShown());
		search.finish();
		home.findViewById(R.id.search_edit).performClick();
		SearchActivity again = next(SearchActivity.class);
		assertEquals(0, ((ViewGroup) again.findViewById(R.id.record_textlayout)).getChildCount());
		assertTrue(again.findViewById(R.id.searchbefor).isShown());
	}

	@Test
	public void goodsDetailsShowTheProductAndChangeTheCart() {
		logIn();
		HomePageActivity home = home();
		row(category(home), "西红柿").findViewById(R.id.bg_layout).performClick();
		GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
		assertTrue(waitFor(() -> "西红柿".equals(text(details, R.id.name))));
		assertEquals("3.50元/份", text(details, R.id.price));
		assertEquals("500g/份", text(details, R.id.weight));
		assertEquals("本地大棚", text(details, R.id.remark));
		assertEquals(3, ((ListView) details.findViewById(R.id.imageListView)).getAdapter().getCount());
		details.findViewById(R.id.addBtn).performClick();
		details.findViewById(R.id.addBtn).performClick();
		details.findViewById(R.id.reductionBtn).performClick();
		assertEquals("1", text(details, R.id.productNum));
		assertEquals("1", text(details, R.id.shopcart_num));
		setQuantity(details.findViewById(R.id.productNum), "4");
		assertEquals("4", text(details, R.id.productNum));
		// The over-long number is refused and the count stays at 4.
		setQuantity(details.findViewById(R.id.productNum), "99999999999");
		assertEquals("每个单品最多限购999件", ShadowToast.getTextOfLatestToast());
		assertEquals("4", text(details, R.id.productNum));
		Dialog dialog = ShadowDialog.getLatestDialog(); // still open, with the over-long number
		EditText typed = (EditText) dialog.findViewById(R.id.edt_Pnum);
		// In the still-open dialog, add clamps the over-long number down to 999.
		dialog.findViewById(R.id.btn_addproduct).performClick();
		assertEquals("999", typed.getText().toString());
		typed.setText("99999999999");
		// Reduce leaves an over-long number untouched.
		dialog.findViewById(R.id.btn_reductionProduct).performClick();
		assertEquals("99999999999", typed.getText().toString());
		details.findViewById(R.id.shopcart_image).performClick();
		assertTrue(opened(nextStarted(), ShopCartActivity.class));
		assertTrue(details.isFinishing());
	}

	@Test
	public void goodsDetailsShowThePromotionPriceAndAGoneProductTurnsTheCartButtonsOff() {
		HomePageActivity home = home();
		GoodsDetailsActivity apple = details(103);
		assertTrue(waitFor(() -> "红富士苹果".equals(text(apple, R.id.name))));
		assertEquals("促销价9.90元/份  原价12.00元/份", text(apple, R.id.oldPrice));
		assertFalse(apple.findViewById(R.id.price).isShown());
		GoodsDetailsActivity gone = details(999);
		assertTrue(waitFor(() -> gone.findViewById(R.id.detailsIsNull).isShown()));
		gone.findViewById(R.id.addBtn).performClick();
		gone.findViewById(R.id.productNum).performClick();
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		// The count tap on a missing product opens no quantity dialog, so the latest dialog is not
		// showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void goodsDetailsWithoutAnIdOrWithAReplyLackingAFieldDoNotStayBlocked() throws Exception {
		home();
		Robolectric.buildActivity(GoodsDetailsActivity.class).setup();
		assertEquals("产品id错误", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		JSONObject tomato = seedProduct("101");
		// JSONObject.remove returns the old value, which the finally block puts back.
		Object remark = tomato.remove("remark");
		try {
			details(101);
			alert("数据加载失败,是否重新加载?");
		} finally {
			tomato.put("remark", remark);
		}
	}

	@Test
	public void cartShowsTheShortfallAndCheckoutPlacesTheOrder() throws Exception {
		logIn();
		HomePageActivity home = home();
		row(category(home), "西红柿").findViewById(R.id.product_add).performClick();
		home.findViewById(R.id.shopcart_layout).performClick();
		ShopCartActivity cart = next(ShopCartActivity.class);
		assertEquals("3.50", text(cart, R.id.shopcart_price));
		assertEquals("16.50", text(cart, R.id.poorPrice));
		assertFalse(cart.findViewById(R.id.settlement).isShown());
		View tomato = row((ListView) cart.findViewById(R.id.shopcart_ListView), "西红柿");
		assertFalse(tomato.findViewById(R.id.saleistrue).isShown());
		setQuantity(tomato.findViewById(R.id.product_num), "6");
		assertEquals("21.00", text(cart, R.id.shopcart_price));
		assertFalse(cart.findViewById(R.id.poorLayout).isShown());
		cart.findViewById(R.id.settlement).performClick();
		assertTrue(opened(nextStarted(), CompleteOrderActivity.class));
		assertEquals("提交订单成功。", ShadowToast.getTextOfLatestToast());
		// Reads the order back with the seed user's key to confirm the server stored the cart
		// total.
		RestClient order = new RestClient("1", Md5Hasher.md5Hex(PASSWORD));
		order.get("UserOrderDetails", prefs().getOrderId() + "", null);
		assertEquals("21.00", order.getResponseJson().getJSONObject("CallInfo").getString("price"));
	}

	@Test
	public void cartClearsOnlyWhenConfirmedAndAnExpiredSessionAsksToLogInAgain() {
		// A saved key that the server does not accept, with the session marked active so checkout
		// tries to use it.
		prefs().saveUser(1, "expired", PHONE, true);
		MyApplication.sessionActive = true;
		HomePageActivity home = home();
		ExpandableListView products = category(home);
		ListView brands = home.findViewById(R.id.myLeftListView);
		// Brand 2 holds the pork product added below.
		brands.performItemClick(brands.getChildAt(2), 2, 2);
		row(products, "猪里脊").findViewById(R.id.product_add).performClick();
		home.findViewById(R.id.shopcart_layout).performClick();
		ShopCartActivity cart = next(ShopCartActivity.class);
		cart.findViewById(R.id.settlement).performClick();
		alert("验证码失效，是否退出重新登陆？");
		press(BUTTON_POSITIVE);
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
		// Confirming the expired-session prompt clears the saved key, so the next checkout sees no
		// logged-in user.
		assertEquals("", prefs().getUserPrivateKey());
		cart.findViewById(R.id.settlement).performClick();
		alert("检测到您还没有登录,不能下单,是否立即登陆？");
		press(BUTTON_POSITIVE);
		assertTrue(opened(nextStarted(), UserLoginActivity.class));
		cart.findViewById(R.id.clearShopCart).performClick();
		alert("是否清空购物车?");
		press(BUTTON_NEGATIVE);
		assertEquals(1, ShoppingCart.getInstance().getItemCount());
		cart.findViewById(R.id.clearShopCart).performClick();
		press(BUTTON_POSITIVE);
		assertEquals(0, ShoppingCart.getInstance().getItemCount());
		assertTrue(cart.findViewById(R.id.shopCartNull).isShown());
		assertEquals("0.00", text(cart, R.id.shopcart_price));
	}

	@Test
	public void purchaseRecordsListWhatWasBoughtWithCartControls() throws Exception {
		logIn();
		bought("1:104,1");
		HomePageActivity home = home();
		home.findViewById(R.id.myinformation_layout).performClick();
		assertTrue(waitFor(() -> home.findViewById(R.id.buy_record_layout) != null));
		home.findViewById(R.id.buy_record_layout).performClick();
		BuyRecordActivity records = next(BuyRecordActivity.class);
		View banana = row((ListView) records.findViewById(R.id.record_listview), "香蕉");
		assertFalse(records.findViewById(R.id.shopcart_num_bg).isShown());
		banana.findViewById(R.id.product_add).performClick();
		assertEquals("1", text(banana, R.id.product_num));
		assertTrue(records.findViewById(R.id.shopcart_num_bg).isShown());
		assertEquals("1", text(records, R.id.shopcart_num));
	}

	@Test
	public void failedLoadsOfferAReloadThatRecovers() throws Exception {
		logIn();
		// An address that no server answers, so the home screen's load fails and prompts a reload.
		System.setProperty("b2b.baseUrl", NOWHERE);
		HomePageActivity home = home();
		alert("数据加载失败,是否重新加载?");
		System.setProperty("b2b.baseUrl", server.baseUrl());
		press(BUTTON_POSITIVE);
		// The reload, now against the real base URL, lists the three shops of site 1.
		assertTrue(waitFor(() -> ((ListView) home.findViewById(R.id.myList)).getCount() == 3));
		System.setProperty("b2b.baseUrl", NOWHERE);
		Intent intent = new Intent(home, BuyRecordActivity.class);
		BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class, intent).setup().get();
		alert("数据加载失败,是否重新加载?");
		System.setProperty("b2b.baseUrl", server.baseUrl());
		press(BUTTON_POSITIVE);
		assertTrue(waitFor(() -> records.findViewById(R.id.record_listview).isShown()));
		// An empty saleamount makes the category load fail, which the reload prompt reports.
		JSONObject last = seedProduct("105"); // the shop's product list then holds an empty number
		last.put("saleamount", "");
		try {
			home.findViewById(R.id.category_layout).performClick();
			alert("数据加载失败,是否重新加载?");
		} finally {
			last.put("saleamount", "0");
		}
	}

	@Test
	public void purchaseRecordsWithAnEmptyNumberOfferAReload() throws Exception {
		logIn();
		bought("2:201,1");
		JSONObject rice = seedProduct("201");
		rice.put("saleamount", "");
		try {
			BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
			alert("数据加载失败,是否重新加载?");
			assertFalse(records.findViewById(R.id.record_listview).isShown());
		} finally {
			rice.put("saleamount", "0");
		}
	}

	/** The server stand-in's own record of a product, which a test may change and must restore. */
	private static JSONObject seedProduct(String id) throws Exception {
		// A plain scan of the seeded products by id; a missing id fails the test with that id as
		// the message.
		JSONArray products = server.seed("products");
		for (int i = 0; i < products.length(); i++) {
			if (id.equals(products.getJSONObject(i).getString("id"))) {
				return products.getJSONObject(i);
			}
		}
		throw new AssertionError(id);
	}

	private static BaseSharedPreferences prefs() {
		return BaseSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	private static HomePageActivity home() {
		return home(1, "康健新村");
	}

	/** The main screen on the given site, once its shops have loaded. */
	private static HomePageActivity home(int site, String name) {
		// The site is stored before the screen starts, since the home screen loads that site's
		// shops.
		prefs().saveSite(site, name);
		HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Done once the latest dialog has closed after loading, or is an alert from a failed load,
		// so tests that expect a failure get the screen back too.
		assertTrue(waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			return d != null && (!d.isShowing() || d instanceof AlertDialog);
		}));
		return home;
	}

	/** Opens the category tab and waits for its product list. */
	private static ExpandableListView category(HomePageActivity home) {
		home.findViewById(R.id.category_layout).performClick();
		// A one-element array lets the lambda store the list it finds for the return below.
		ExpandableListView[] list = new ExpandableListView[1];
		// Waits for the list, at least one group and the loading dialog closing, so callers can
		// use the rows at once.
		assertTrue(waitFor(() -> (list[0] = home.findViewById(R.id.myRightListView)) != null
				&& list[0].getExpandableListAdapter().getGroupCount() > 0 && !ShadowDialog.getLatestDialog().isShowing()));
		return list[0];
	}

	private static GoodsDetailsActivity details(int productId) {
		// Starts details without waiting for their load; callers wait for what they check.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("productId", productId);
		return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
	}

	/** The shown row of a product list, by product name. */
	private static View row(ViewGroup list, String name) {
		View[] row = new View[1];
		// The result of waitFor is not asserted; a row never found fails on assertNotNull below,
		// with the product name as the message.
		waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				// Rows without a product name view, such as group headers, are skipped.
				TextView title = list.getChildAt(i).findViewById(R.id.product_name);
				if (title != null && name.contentEquals(title.getText())) {
					row[0] = list.getChildAt(i);
					return true;
				}
			}
			return false;
		});
		assertNotNull(name, row[0]);
		return row[0];
	}

	/** Sets a quantity through the quantity dialog its count opens. */
	private static void setQuantity(View count, String quantity) {
		// Tapping the count opens the quantity dialog, which becomes the latest dialog.
		count.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edt_Pnum)).setText(quantity);
		dialog.findViewById(R.id.confirmBtn1).performClick();
	}

	/** The banner's view on the page it shows, or null while it has none. */
	private static View shownPage(ViewPager banner) {
		for (int i = 0; i < banner.getChildCount(); i++) {
			// The page whose left edge equals the pager's scroll offset is the one in view.
			if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
				return banner.getChildAt(i);
			}
		}
		return null;
	}

	private static int firstGroup(ExpandableListView list) {
		// Maps the first visible flat position to its group, i.e. the brand the list is scrolled
		// to.
		return ExpandableListView.getPackedPositionGroup(list.getExpandableListPosition(list.getFirstVisiblePosition()));
	}

	private static boolean highlighted(ListView brands, int position) {
		// A highlighted brand row has the left_type_bg background.
		return shadowOf(brands.getChildAt(position).getBackground()).getCreatedFromResId() == R.drawable.left_type_bg;
	}

	/** Taps a button of the shown alert; its listener runs on the main looper. */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs what the button's click posted to the main looper, so the cart and prefs are
		// updated before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Goods goods(int id, String price, int onSale, String salePrice, int limit) {
		Goods goods = new Goods();
		goods.setGoodsId(id);
		goods.setPrice(price);
		// The test uses onSale 1 for a promotion priced at salePrice and limited by saleAmount,
		// and 0 with a limit of 0 for a plain product.
		goods.setOnSale(onSale);
		goods.setSalePrice(salePrice);
		goods.setSaleAmount(limit);
		return goods;
	}

	/** Places and submits an order for the seed user at the server stand-in, as checkout and the order screen do. */
	private static void bought(String orderList) throws Exception {
		String key = Md5Hasher.md5Hex(PASSWORD);
		RestClient place = new RestClient("1", key);
		place.post("UserOrder", null, null, Arrays.asList(new BasicNameValuePair("siteId", "1"),
				new BasicNameValuePair("orderList", orderList), new BasicNameValuePair("channel", "Android")));
		// The new order's id is taken from the first CallInfo entry of the reply and used to
		// submit it with a second request.
		String id = place.getResponseJson().getJSONArray("CallInfo").getJSONObject(0).getString("id");
		new RestClient("1", key).put("UserOrder", id, null, Arrays.asList(new BasicNameValuePair("action", "update"),
				new BasicNameValuePair("delivery", "2"), new BasicNameValuePair("payment", "1")));
	}
}
