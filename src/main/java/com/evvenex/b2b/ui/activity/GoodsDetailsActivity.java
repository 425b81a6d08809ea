/*
 * Shows one product's details and lets the user change how many of it are in the shared
 * ShoppingCart singleton. onCreate reads the product id from the intent and builds the views: a
 * ListView whose header holds the product fields and whose rows show the URLs in imageUrls. Each
 * onResume refreshes the home page badge and starts a background load through loadRunnable, with
 * results coming back through handler. The minus button, plus button and quantity dialog change
 * the cart and then redraw the badge and the shown quantity from the cart's counts. The public
 * static fields instance, screenWidth and productMissing are shared with any code in the app.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.BitmapLoader;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.common.util.NetworkUtil;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.model.Goods;

import java.util.ArrayList;
import java.util.Timer;

public class GoodsDetailsActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Scrolling list whose header view carries the product fields and whose rows are the product's
	 * images.
	 */
	private ListView imageList;

	private ImageView reduceButton;

	private ImageView addButton;

	private ImageView backButton;

	/**
	 * 商品
	 */
	Goods product;

	private ImageView cartImage;

	/**
	 * 购物车小红点
	 */
	RelativeLayout cartBadge;

	/**
	 * 购物车商品数
	 */
	TextView cartCountText;

	/**
	 * 商品图片
	 */
	ImageView productImage;

	/**
	 * 商品名
	 */
	TextView nameText;

	/**
	 * 商品价格
	 */
	TextView priceText;

	/**
	 * 商品原价
	 */
	TextView oldPriceText;

	/**
	 * 商品规格
	 */
	TextView weightText;

	/**
	 * 商品简介
	 */
	TextView remarkText;

	/**
	 * 商品数量文本框
	 */
	TextView productNumText;

	/**
	 * 商品图片URL
	 */
	ArrayList<String> imageUrls;

	/**
	 * Wraps the imageUrls list by reference, so whatever is added to that list is what getCount
	 * and getItem report.
	 */
	GoodsImageAdapter imageAdapter;

	/**
	 * Set in onCreate, so it points at the most recently created details screen.
	 */
	public static GoodsDetailsActivity instance;

	/**
	 * Comes from the "productId" intent extra; 0 when the extra is absent, which makes loadProduct
	 * show an error toast instead of loading.
	 */
	int productId;

	int quantity;

	ShoppingCart cart = ShoppingCart.getInstance();

	EditText quantityEdit;

	/**
	 * 屏幕的宽
	 */
	public static int screenWidth;

	LinearLayout detailsHeader;

	private ImageView dialogReduceButton;

	private ImageView dialogAddButton;

	private Button cancelButton;

	private Button confirmButton;

	LoadingAnimationDialog loadingDialog;

	String currentCount;


	/**
	 * Static, so its value outlives this activity and is shared by every instance of it.
	 */
	public static boolean productMissing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_details);

		instance = GoodsDetailsActivity.this;

		// 获取屏幕的宽
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Width in pixels, read on each onCreate; setImageHeight makes images half of it, e.g.
		// 1080 gives 540.
		screenWidth = wm.getDefaultDisplay().getWidth();

		productId = getIntent().getIntExtra("productId", 0);

		loadingDialog = new LoadingAnimationDialog(GoodsDetailsActivity.this, false);

		findViewById(R.id.back).setOnClickListener(
				new CloseClickListener(GoodsDetailsActivity.this));

		initViews();
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// 商品详情图列表
		imageList = (ListView) findViewById(R.id.imageListView);

		// 图片列表头部
		LayoutInflater inflater = LayoutInflater.from(GoodsDetailsActivity.this);
		// The header is inflated without a parent and added to the list, so it scrolls together
		// with the image rows.
		View headerView = inflater.inflate(R.layout.activity_goodsdetails_header, null);
		// Added before setAdapter is called at the end of initViews, which older platform versions
		// require for header views.
		imageList.addHeaderView(headerView);

		// 商品图片地址集合
		imageUrls = new ArrayList<String>();
		imageAdapter = new GoodsImageAdapter(GoodsDetailsActivity.this, imageUrls);

		// These fields live in the header layout, so they are looked up on headerView; the bottom
		// bar views below are looked up on the activity.
		productImage = (ImageView) headerView.findViewById(R.id.image);
		nameText = (TextView) headerView.findViewById(R.id.name);
		priceText = (TextView) headerView.findViewById(R.id.price);
		oldPriceText = (TextView) headerView.findViewById(R.id.oldPrice);
		weightText = (TextView) headerView.findViewById(R.id.weight);
		remarkText = (TextView) headerView.findViewById(R.id.remark);

		// 减号
		reduceButton = (ImageView) findViewById(R.id.reductionBtn);
		// 数量
		productNumText = (TextView) findViewById(R.id.productNum);

		addButton = (ImageView) findViewById(R.id.addBtn);

		// 购物车小红点
		cartBadge = (RelativeLayout) findViewById(R.id.shopcart_num_bg);
		// 购物车小红点数
		cartCountText = (TextView) findViewById(R.id.shopcart_num);
		// 购物车图标
		cartImage = (ImageView) findViewById(R.id.shopcart_image);

		detailsHeader = (LinearLayout)findViewById(R.id.goodsDetailsHeader);

		addButton.setOnClickListener(this);
		reduceButton.setOnClickListener(this);
		cartImage.setOnClickListener(this);
		productNumText.setOnClickListener(this);

		imageList.setAdapter(imageAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 更新购物车小红点数
		HomePageActivity.updateCartBadge(ShoppingCart.getInstance().getItemCount());
		// 加载商品详细信息
		loadProduct();
	}

	/**
	 * 加载商品
	 */
	Thread loadThread;
	Handler handler = new ProductDetailsHandler(GoodsDetailsActivity.this);
	Runnable loadRunnable = new ProductDetailsTask(GoodsDetailsActivity.this);

	/**
	 * The loading dialog is shown only with a load it waits for; the handler clears loadThread
	 * and closes the dialog, so a resume after the load ends starts a new one.
	 */
	final void loadProduct() {
		if (productId == 0) {
			ToastUtil.showToast(GoodsDetailsActivity.this, "产品id错误");
		} else if (loadThread == null) {
			loadingDialog.show();
			loadThread = new Thread(loadRunnable);
			loadThread.start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/**
		 * 减号
		 */
		case R.id.reductionBtn:
			// While the static productMissing flag is set, all quantity clicks are ignored.
			if (!productMissing) {
				try {
					// Removes only when the product is in the cart, so this button never pushes
					// its quantity below zero.
					if (cart.getQuantity(product) > 0) {
						cart.removeItem(product);
					}
					/**
					 * 更新购物车数量显示
					 */
					if (cart.getItemCount() <= 0) {
						// When the cart is empty the badge is hidden; otherwise only its text
						// changes and its visibility is left as it was.
						cartBadge.setVisibility(View.GONE);
					} else {
						cartCountText.setText(cart.getItemCount()
								+ "");
					}
					/**
					 * 更新商品认购数量显示
					 */
					productNumText.setText(cart.getQuantity(product)
							+ "");

				} catch (Exception e) {
				}
			}
			break;

		/**
		 * 点击数量，弹出数量输入框
		 */
		case R.id.productNum:
			if (!productMissing) {
				// checkNetwork returns false for the no-network, Bluetooth and unknown states, and
				// the dialog opens only when it returns true.
				if (!checkNetwork()) {
					Toast.makeText(GoodsDetailsActivity.this,
							"当前网络连接不可用！", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					LayoutInflater inflater = getLayoutInflater();
					View dialoglayout = inflater.inflate(R.layout.dialog,
							(ViewGroup) findViewById(R.id.dialog));
					dialogAddButton = (ImageView) dialoglayout
							.findViewById(R.id.btn_addproduct);
					dialogReduceButton = (ImageView) dialoglayout
							.findViewById(R.id.btn_reductionProduct);
					quantityEdit = (EditText) dialoglayout
							.findViewById(R.id.edt_Pnum);
					cancelButton = (Button) dialoglayout
							.findViewById(R.id.cancelBtn1);
					confirmButton = (Button) dialoglayout
							.findViewById(R.id.confirmBtn1);

					// 设置内容
					quantityEdit.setText(productNumText.getText()
							.toString().trim());
					Spannable spanText = quantityEdit.getText();
					Selection.setSelection(spanText, spanText.length());

					quantityEdit.addTextChangedListener(new LeadingZeroWatcher(GoodsDetailsActivity.this));

					dialogAddButton.setOnClickListener(new IncrementClickListener(GoodsDetailsActivity.this));

					dialogReduceButton.setOnClickListener(new DecrementClickListener(GoodsDetailsActivity.this));

					// 弹出层
					final Dialog dialog = new Dialog(GoodsDetailsActivity.this,
							R.style.CustomProgressDialog);
					dialog.setContentView(dialoglayout);
					dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
					dialog.setCanceledOnTouchOutside(false);
					// The back key can close the dialog, but a touch outside it cannot.
					dialog.setCancelable(true);
					dialog.show();
					quantityEdit.setFocusable(true);
					quantityEdit.setFocusableInTouchMode(true);
					quantityEdit.requestFocus();
					quantityEdit.selectAll();
					// Opens the keyboard 200 ms later, after the dialog is shown and the editor
					// has focus; Timer runs the task on its own background thread.
					new Timer().schedule(new ShowKeyboardTask(this), 200);

					cancelButton.setOnClickListener(new DismissDialogListener(GoodsDetailsActivity.this, dialog));

					// The confirm listener gets the dialog so that it can close it.
					confirmButton.setOnClickListener(new AddToCartClickListener(GoodsDetailsActivity.this, dialog));
				} catch (Exception e) {
				}
			}
			break;

		/**
		 * 加号
		 */
		case R.id.addBtn:
			if (!productMissing) {

				try {
					// The 999-item cart cap applies only to a product not yet in the cart, e.g. a
					// count of 999 with this product absent gives the "full" toast and returns.
					if (cart.getItemCount() >= 999
							&& !cart.containsItem(product)) {
						ToastUtil.showToast(GoodsDetailsActivity.this, "购物车已被塞满"
								+ cart.getItemCount() + "件");
						return;
					}
					// The shown quantity is parsed as an int; non-numeric text throws
					// NumberFormatException, which the empty catch below swallows, so the click
					// then does nothing.
					if (Integer.valueOf(
							productNumText.getText().toString()).intValue() >= 999) {
						ToastUtil.showToast(GoodsDetailsActivity.this, "每个单品最多限购999件");
						return;
					}

					cart.addItem(product);
					// 更新购物车数量显示
					if (cart.getItemCount() > 0) {
						cartBadge.setVisibility(View.VISIBLE);
						cartCountText.setText(cart.getItemCount()
								+ "");
					}

					// If the quantity after addItem still equals the number shown before, the cart
					// refused the add. An onsale value of 1 marks a promotional item whose limit is
					// getSaleAmount.
					if (cart.containsItem(product)) {
						if (cart.getQuantity(product) == Integer.valueOf(
								productNumText.getText().toString()).intValue()) {
							if (product.getOnSale() == 1) {
								ToastUtil.showToast(GoodsDetailsActivity.this, "因此产品为促销产品,限购"
										+ product.getSaleAmount() + "件");
								return;
							} else {
								ToastUtil.showToast(GoodsDetailsActivity.this, "每个单品最多限购999件");
								return;
							}
						}
					} else {
						// The product is still absent after the add: below 999 items, an unchanged
						// quantity (shown 0, cart 0) means the add was refused; at 999 or more the
						// cart is full.
						if (cart.getItemCount() < 999) {
							if (cart.getQuantity(product) == Integer.valueOf(
									productNumText.getText().toString()).intValue()) {
								if (product.getOnSale() == 1) {
									ToastUtil.showToast(GoodsDetailsActivity.this,
											"因此产品为促销产品,限购" + product.getSaleAmount() + "件");
									return;
								} else {
									ToastUtil.showToast(GoodsDetailsActivity.this,
											"每个单品最多限购999件");
									return;
								}
							}
						} else {
							ToastUtil.showToast(GoodsDetailsActivity.this, "购物车已被塞满999件");
						}
					}

					// 更新商品认购数量显示
					productNumText.setText(cart.getQuantity(product)
							+ "");
				} catch (Exception e) {
				}

			}

			break;

		/**
		 * 跳到购物车
		 */
		case R.id.shopcart_image:
			// MyApplication.sessionActive must be true to open the cart; otherwise the user is
			// offered a login.
			if (!MyApplication.sessionActive) {
				new AlertDialog.Builder(GoodsDetailsActivity.this)
						.setTitle("提示")
						.setMessage("检测到您还没有登录,不能下单,是否立即登陆？")
						.setPositiveButton("是", new LoginRedirectListener(GoodsDetailsActivity.this))
						.setNegativeButton("否", null).show();
			} else {
				if (cart.getItemCount() == 0) {
					ToastUtil.showToast(GoodsDetailsActivity.this, "当前购物车为空。");
				} else {
					startActivity(new Intent(GoodsDetailsActivity.this,
							ShopCartActivity.class));
					// Closes this screen, so going back from the cart does not return here.
					finish();
				}
			}
			break;
		}
	}

	/**
	 * 设置图片高度
	 */
	final void setImageHeight(ImageView image) {
		// The cast requires the image's parent to be a RelativeLayout; any other parent throws
		// ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image.getLayoutParams();
		// Integer division, so 1081 pixels also gives 540.
		params.height = screenWidth / 2;
		image.setLayoutParams(params);
	}

	/**
	 * 商品图
	 */
	class GoodsImageAdapter extends BaseAdapter {

		private Context context;
		private ArrayList<String> urls;

		public GoodsImageAdapter(Context context, ArrayList<String> urls) {
			this.context = context;
			this.urls = urls;
		}

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object getItem(int pos) {
			return urls.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View v, ViewGroup vg) {
			// Standard row reuse: a new row stores its holder as tag, a recycled row gets it back.
			ViewHolder holder = null;
			if (v == null) {
				holder = new ViewHolder();
				v = LayoutInflater.from(context).inflate(
						R.layout.activity_goods_details_image_item, null);
				holder.image = (ImageView) v.findViewById(R.id.image);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			String url = (String) getItem(pos);
			// A load starts on every getView call, recycled rows included; the callback gets this
			// adapter and the row's holder.
			BitmapLoader.loadBitmap(url, new GoodsImageLoadCallback(this, holder));

			return v;
		}

		class ViewHolder {
			ImageView image;
		}
	}

	/**
	 * 检查网络连接
	 */
	public boolean checkNetwork() {
		// Only the states -1, 2 and 0 give false, each with its own toast; 1, 3 and any other
		// value give true.
		boolean NetworkStatus = false;
		switch (NetworkUtil.getNetworkState(getApplicationContext())) {
		case -1: {
			Toast.makeText(GoodsDetailsActivity.this, "当前网络连接不可用！",
					Toast.LENGTH_SHORT).show();
		}
			break;
		case 1: {
			NetworkStatus = true;
		}
			break;
		case 3: {
			// Every branch here sets true, so any mobile subtype counts as connected.
			switch (NetworkUtil.getMobileNetworkType(getApplicationContext())) {
			case 1:
				NetworkStatus = true;
				break;
			case 2:
				NetworkStatus = true;
				break;
			case 3:
				NetworkStatus = true;
				break;
			default:
				NetworkStatus = true;
				break;
			}
		}
			break;
		case 2: {
			Toast.makeText(GoodsDetailsActivity.this,
					"当前处于蓝牙网络,正在加载中...", Toast.LENGTH_SHORT).show();

		}
			break;
		case 0: {
			Toast.makeText(GoodsDetailsActivity.this, "当前网络连接未知！",
					Toast.LENGTH_SHORT).show();
		}
			break;

		default: {
			NetworkStatus = true;
		}
			break;
		}
		return NetworkStatus;
	}
}
