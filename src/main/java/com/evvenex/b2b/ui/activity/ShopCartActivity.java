/*
 * Shows the shared ShoppingCart singleton as a list, with its total and the amount still missing
 * to reach the minimum order. onResume rebuilds the list, updates the price and passes the item
 * count to HomePageActivity.updateCartBadge. The price views and the settlement button are static,
 * so the static updatePrice methods can refresh the screen without an instance. On checkout it
 * builds a RestClient from stored user credentials. It starts OrderSubmitRunnable on a thread only
 * when the cart has items and a session is active, and CartSubmitOrderHandler receives the result.
 * Without a session it asks whether to log in.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.StockWarningProductListAdapter;
import com.evvenex.b2b.ui.fragment.HomeFragment;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.net.RestClient;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingDialog;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

public class ShopCartActivity extends Activity {
	private static final int REQUEST_CODE = 1;
	/**
	 * It is compared with the cart total to decide whether the settlement button or the shortfall
	 * panel is shown.
	 */
	private static float minOrderAmount;
	ListView shopCartList;
	private ArrayList<Goods> allGoods;
	StockWarningProductListAdapter shopCartAdapter;
	static ShoppingCart shopCart = ShoppingCart.getInstance();

	/**
	 * These static views hold the views of the most recent instance. priceView is set only in
	 * loadCart, so updatePrice must not run before the first onResume.
	 */
	private static TextView priceView;
	RestClient order;
	JSONObject orderJson;

	private ImageView clearButton;

	LinearLayout emptyLayout;
	private TextView shoppingButtonView;
	private static Button settlementButton;
	private static LinearLayout poorLayout;
	private static TextView poorPriceView;
	/**
	 * Set once and never reset here, so each activity instance starts at most one submit thread.
	 */
	Thread submitThread;
	BaseSharedPreferences prefs;

	LoadingDialog progressDialog;
	public static ShopCartActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcart);
		instance = this;
		// The minimum order amount is copied once here; later changes in HomeFragment are not seen
		// until the next onCreate.
		minOrderAmount = HomeFragment.minOrderAmount;
		progressDialog = new LoadingDialog(this, false, true);
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCart();
		HomePageActivity.updateCartBadge(shopCart.getItemCount());
	}


	/**
	 * These field initializers run during construction, so the task and handler capture this
	 * instance before onCreate.
	 */
	Runnable submitTask = new OrderSubmitRunnable(this);
	Handler submitHandler = new CartSubmitOrderHandler(this);

	private void bindViews() {
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		poorLayout = (LinearLayout) findViewById(R.id.poorLayout);
		poorPriceView = (TextView) findViewById(R.id.poorPrice);
		emptyLayout = (LinearLayout) findViewById(R.id.shopCartNull);
		shoppingButtonView = (TextView) findViewById(R.id.goShopping);

		settlementButton = (Button) findViewById(R.id.settlement);
		settlementButton.setOnClickListener(new CheckoutClickListener());
		clearButton = (ImageView) findViewById(R.id.clearShopCart);
		clearButton.setOnClickListener(new ClearCartClickListener(this));
		shoppingButtonView.setOnClickListener(new GoHomeClickListener(this));
	}


	class CheckoutClickListener implements View.OnClickListener {
		final ShopCartActivity activity = ShopCartActivity.this;

		@Override
		public void onClick(View v) {
			// Credentials are read at click time, so an update made after onCreate is used for the
			// order request.
			prefs = BaseSharedPreferences.getInstance(instance);
			order = new RestClient(prefs.getUserId() + "",
					prefs.getUserPrivateKey());
			if (shopCart.getItemCount() > 0) {
				if (MyApplication.sessionActive) {
					if (GoodsDetailsActivity.instance != null) {
						GoodsDetailsActivity.instance.finish();
					}
					progressDialog.setMessage("\u6b63\u5728\u63d0\u4ea4...");
					progressDialog.show();
					// The dialog is shown before this check, so a repeated click shows it again
					// but starts no second thread.
					if (submitThread == null) {
						submitThread = new Thread(submitTask);
						submitThread.start();
					}
				} else {
					new android.app.AlertDialog.Builder(ShopCartActivity.this)
							.setTitle("\u63d0\u793a")
							.setMessage("\u68c0\u6d4b\u5230\u60a8\u8fd8\u6ca1\u6709\u767b\u5f55,\u4e0d\u80fd\u4e0b\u5355,\u662f\u5426\u7acb\u5373\u767b\u9646\uff1f")
							.setPositiveButton("\u662f",
									new CartLoginRedirectListener(this))
							.setNegativeButton("\u5426", null).show();
				}
			} else {
				ToastUtil.showToast(ShopCartActivity.this, "\u8d2d\u7269\u8f66\u4e3a\u7a7a");
			}
		}
	}


	/**
	 * Each call copies the cart items into a new list and a new adapter, so changes made in the
	 * singleton are picked up on every resume.
	 */
	private void loadCart() {
		priceView = (TextView) findViewById(R.id.shopcart_price);
		shopCartList = (ListView) findViewById(R.id.shopcart_ListView);
		allGoods = new ArrayList<>();
		for (int i = 0; i < shopCart.getItemCount(); i++) {
			Goods good = shopCart.getItem(i);
			allGoods.add(good);
		}
		shopCartAdapter = new StockWarningProductListAdapter(this, allGoods,
				"ShopCartActivity");
		shopCartList.setAdapter(shopCartAdapter);
		updatePrice();

	}

	// shows the shortfall to the minimum order amount instead of the settlement button
	public static void updatePrice() {
		// For example, with a minimum of 100 and a total of 87.5, the price shows 87.50, the
		// shortfall panel shows 12.50 and the settlement button is hidden. A total equal to the
		// minimum gives no shortfall.
		BigDecimal bPrice = BigDecimal.valueOf(shopCart.getTotalPrice());
		BigDecimal bigDecimal = bPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		priceView.setText(bigDecimal + "");
		if ((minOrderAmount - shopCart.getTotalPrice()) > 0) {
			poorLayout.setVisibility(View.VISIBLE);
			settlementButton.setVisibility(View.GONE);
			double shortfall = minOrderAmount - shopCart.getTotalPrice();
			BigDecimal bPrice1 = BigDecimal.valueOf(shortfall);
			BigDecimal bigDecimal1 = bPrice1.setScale(2,
					BigDecimal.ROUND_HALF_UP);
			poorPriceView.setText(bigDecimal1 + "");
		} else {
			poorLayout.setVisibility(View.GONE);
			settlementButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same display logic, but it uses the price passed in instead of reading the cart total.
	 */
	public static void updatePrice(double price) {
		BigDecimal bPrice = BigDecimal.valueOf(price);
		BigDecimal bigDecimal = bPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
		priceView.setText(bigDecimal + "");
		if ((minOrderAmount - price) > 0) {
			poorLayout.setVisibility(View.VISIBLE);
			settlementButton.setVisibility(View.GONE);
			double shortfall = minOrderAmount - price;
			BigDecimal bPrice1 = BigDecimal.valueOf(shortfall);
			BigDecimal bigDecimal1 = bPrice1.setScale(2,
					BigDecimal.ROUND_HALF_UP);
			poorPriceView.setText(bigDecimal1 + "");
		} else {
			poorLayout.setVisibility(View.GONE);
			settlementButton.setVisibility(View.VISIBLE);
		}
	}
}
