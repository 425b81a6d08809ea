/*
 * Binds a list of Goods to recycled list rows showing image, name, weight, sales figure and price,
 * plus quantity controls backed by the ShoppingCart instance. getView fills a row from the Goods
 * at that position and the cart's current quantity, then points the row's ViewHolder at that
 * Goods. The holder is also the click listener for the bg_layout, minus, plus and count views.
 * Cart edits from a row end in updateCount, which redraws the count and, depending on the source
 * string, refreshes the total price or cart badge on the host screen.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.BuyRecordActivity;
import com.evvenex.b2b.ui.activity.GoodsDetailsActivity;
import com.evvenex.b2b.ui.activity.ShopCartActivity;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.common.util.ImageOptions;
import com.evvenex.b2b.common.util.LayoutSyncUtil;
import com.evvenex.b2b.common.util.NumberPickerDialog;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Goods> products;
	/**
	 * Matched only against "ShopCartActivity" and "BuyRecordActivity" in updateCount; any other
	 * value, null included, leaves the host screen untouched after cart edits.
	 */
	private String source; // 用来标示来源
	private ShoppingCart cartManager;

	public ProductListAdapter(Context context, ArrayList<Goods> products,
			String source) {
		cartManager = ShoppingCart.getInstance();
		this.context = context;
		this.products = products;
		this.source = source;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int positon) {
		return products.get(positon);
	}

	@Override
	public long getItemId(int positon) {
		// Ids are plain positions, so they do not follow an item if the list changes.
		return positon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Without a row to recycle, inflate one and cache its child views in a ViewHolder kept as
		// the view's tag; recycled rows take the holder back from the tag and skip the lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.merchants_right_item1, null);
			holder.bgLayout = (LinearLayout) convertView
					.findViewById(R.id.bg_layout);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.productType = (TextView) convertView
					.findViewById(R.id.product_type);
			holder.productName = (TextView) convertView
					.findViewById(R.id.product_name);
			holder.weight = (TextView) convertView.findViewById(R.id.weight);
			holder.sales = (TextView) convertView.findViewById(R.id.sales);
			holder.price = (TextView) convertView.findViewById(R.id.price);

			holder.saleLayout = (RelativeLayout) convertView
					.findViewById(R.id.saleistrue);
			holder.originalPrice = (TextView) convertView
					.findViewById(R.id.original_price);
			holder.oldPriceLayout = (LinearLayout) convertView
					.findViewById(R.id.oldxbg);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.oldxh);

			holder.reductionLayout = (LinearLayout) convertView
					.findViewById(R.id.reductiongone);
			holder.reductionButton = (ImageView) convertView
					.findViewById(R.id.product_reduction);
			holder.numText = (TextView) convertView
					.findViewById(R.id.product_num);
			holder.addButton = (ImageView) convertView
					.findViewById(R.id.product_add);
			holder.onSaleImage = (ImageView) convertView
					.findViewById(R.id.IsOnsale);

			holder.outOfStockText = (TextView) convertView
					.findViewById(R.id.out_of_stock_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(products.get(position).getImgUrl(), holder.image, ImageOptions.defaultOptions());
		
		holder.productName.setText(products.get(position).getName());

		holder.weight.setText(products.get(position).getWeight());
		holder.sales.setText(products.get(position).getSaleAmount() + "");

		// Sale flag 1 makes the sale price the main price and shows the sale layout and marker;
		// any other value shows the regular price and hides both. Visibility is set in both
		// branches because a recycled row may still carry the previous item's state.
		if (products.get(position).getSaleFlag() == 1) {
			holder.price.setText("￥" + products.get(position).getSalePrice());
			holder.originalPrice.setText(products.get(position).getPrice());
			holder.saleLayout.setVisibility(View.VISIBLE);
			holder.onSaleImage.setVisibility(View.VISIBLE);

		} else {
			holder.price.setText("￥" + products.get(position).getPrice());
			holder.originalPrice.setText(products.get(position).getPrice());
			holder.saleLayout.setVisibility(View.GONE);
			holder.onSaleImage.setVisibility(View.GONE);
		}

		// The minus layout shows only while the cart holds at least one of this item; at quantity
		// 0 it is hidden and the count reads "0".
		if (cartManager.getQuantity(products.get(position)) > 0) {
			holder.reductionLayout.setVisibility(View.VISIBLE);
		} else {
			holder.reductionLayout.setVisibility(View.GONE);
		}
		holder.numText.setText(cartManager.getQuantity(products.get(position))
				+ "");

		LayoutSyncUtil.syncWidthToLayout(holder.oldPriceLayout, holder.oldPrice);

		// Holders are reused across items, so the current Goods is set on every bind and clicks
		// act on whatever the row shows now.
		holder.product = products.get(position);
		holder.bgLayout.setOnClickListener(holder);
		holder.reductionButton.setOnClickListener(holder);
		holder.addButton.setOnClickListener(holder);
		holder.numText.setOnClickListener(holder);

		return convertView;
	}

	/**
	 * Caches one row's views and handles their clicks by view id, using the adapter's context,
	 * cart and updateCount.
	 */
	class ViewHolder implements View.OnClickListener {
		private LinearLayout bgLayout;
		private ImageView image;
		private TextView productType;
		private TextView productName;
		private TextView weight;
		private TextView sales;

		private TextView price;
		private RelativeLayout saleLayout;
		private TextView originalPrice;
		private LinearLayout oldPriceLayout;
		private TextView oldPrice;

		private LinearLayout reductionLayout;
		private ImageView reductionButton;
		private TextView numText;
		private ImageView addButton;

		private ImageView onSaleImage; // 是否特价
		private TextView outOfStockText; // 缺货时显示的文字

		private Goods product;

		public Goods getProduct() {
			return product;
		}

		public void setProduct(Goods product) {
			this.product = product;
		}

		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.bg_layout:
				Intent intent = new Intent(context, GoodsDetailsActivity.class);
				intent.putExtra("productId", product.getProductId());
				context.startActivity(intent);
				break;
			case R.id.product_reduction:
				cartManager.removeItem(product);
				updateCount(numText, product, reductionLayout);
				break;
			case R.id.product_add:
				// The displayed count gates the 999 cap: at 999 the click only shows a toast and
				// addItem is never called.
				if (Integer.valueOf(numText.getText().toString()).intValue() < 999) {
					cartManager.addItem(product);

					// quantity unchanged after adding means a purchase limit was hit
					if (cartManager.getQuantity(product) == Integer.valueOf(
							numText.getText().toString()).intValue()) {
						// Sale items report their limit from getSaleAmount, others the 999 cap.
						// E.g. the count shows 5: if the cart still holds 5 after addItem this
						// toast appears, if it holds 6 updateCount shows 6.
						if (product.getSaleFlag() == 1) {
							ToastUtil.showToast(context, "因此产品为促销产品,限购"
									+ product.getSaleAmount() + "件");
						} else {
							ToastUtil.showToast(context, "每个单品最多限购999件");
						}
					} else {
						updateCount(numText, product, reductionLayout);
					}
				} else {
					ToastUtil.showToast(context, "每个单品最多限购999件");
				}
				break;
			case R.id.product_num:
				// Passes the trimmed displayed count and this row's add button, count text and
				// minus layout to NumberPickerDialog.
				new NumberPickerDialog(context, cartManager, product, numText
						.getText().toString().trim(), addButton, numText,
						reductionLayout).show();
				break;
			}
		}

	}

	/**
	 * Reads the quantity back from the cart instead of adjusting the text, toggles the minus
	 * layout, then calls ShopCartActivity.updatePrice with the cart total or
	 * BuyRecordActivity.updateCartBadge with the item count, chosen by source.
	 */
	private void updateCount(TextView numText, Goods product,
			LinearLayout reductionLayout) {
		numText.setText(cartManager.getQuantity(product) + "");
		if (cartManager.getQuantity(product) > 0) {
			reductionLayout.setVisibility(View.VISIBLE);
		} else {
			reductionLayout.setVisibility(View.GONE);
		}
		if ("ShopCartActivity".equals(source)) {
			ShopCartActivity.updatePrice(cartManager.getTotalPrice());
		} else if ("BuyRecordActivity".equals(source)) {
			BuyRecordActivity.updateCartBadge(cartManager.getItemCount());
		}

	}
	
}
