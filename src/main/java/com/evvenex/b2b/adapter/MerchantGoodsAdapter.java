/*
 * Fills an expandable goods list with one header per category group and one child row per product,
 * and ties each row to the shared ShoppingCart singleton. getChildView fills a recycled row and
 * shows the minus and quantity area only while the cart holds the product. It also hands the row's
 * holder the current product, so the click handler acts on the right item. The holder's onClick
 * opens the detail screen, removes or adds one unit, or opens a number picker. Each cart change
 * rewrites the row's quantity and refreshes the home page cart badge.
 */
package com.evvenex.b2b.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.GoodsDetailsActivity;
import com.evvenex.b2b.ui.activity.HomePageActivity;
import com.evvenex.b2b.model.CategoryGroup;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.common.util.ImageOptions;
import com.evvenex.b2b.common.util.NumberPickerDialog;
import com.evvenex.b2b.common.util.ShoppingCart;
import com.evvenex.b2b.common.util.ToastUtil;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MerchantGoodsAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<CategoryGroup> groups;

	/**
	 * Every row reads this one process-wide cart, and the click handler changes it, so the
	 * quantity shown in any row comes from here.
	 */
	private ShoppingCart cart = ShoppingCart.getInstance();

	public MerchantGoodsAdapter(Context context, ArrayList<CategoryGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override	
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getItemCount();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildItem(groupPosition, childPosition);
	}

	public Goods getChildItem(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItem(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are plain positions, so they shift when groups or items move; false tells the list not
	 * to rely on them.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * The list does not select rows; taps are handled by listeners set on each row's own views.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		GroupHeaderHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.merchants_header_item, null);
			holder = new GroupHeaderHolder();
			holder.headerText = (TextView) convertView.findViewById(R.id.header);
			convertView.setTag(holder);
		} else {
			holder = (GroupHeaderHolder) convertView.getTag();
		}

		holder.headerText.setText(groups.get(groupPosition).getName());

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		Goods product = getChildItem(groupPosition, childPosition);

		GoodsItemHolder holder;
		if (convertView == null) {
			holder = new GoodsItemHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.merchants_right_item1, null);
			holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.bg_layout);
			holder.image = (ImageView)convertView.findViewById(R.id.image); 
			holder.nameText = (TextView)convertView.findViewById(R.id.product_name);
			holder.weightText = (TextView)convertView.findViewById(R.id.weight);
			holder.salesText = (TextView)convertView.findViewById(R.id.sales);
			holder.priceText = (TextView)convertView.findViewById(R.id.price);
			holder.saleLayout = (RelativeLayout) convertView.findViewById(R.id.saleistrue);
			holder.originalPriceText = (TextView)convertView.findViewById(R.id.original_price);
			holder.oldPriceLayout = (LinearLayout)convertView.findViewById(R.id.oldxbg);
			holder.reductionLayout = (LinearLayout) convertView.findViewById(R.id.reductiongone);
			holder.reduceButton = (ImageView) convertView.findViewById(R.id.product_reduction);
			holder.quantityText = (TextView) convertView.findViewById(R.id.product_num);
			holder.addButton = (ImageView) convertView.findViewById(R.id.product_add);
			holder.saleIcon = (ImageView) convertView.findViewById(R.id.IsOnsale);
			holder.divider = convertView.findViewById(R.id.divider);

			convertView.setTag(holder);
		} else {
			holder = (GoodsItemHolder)convertView.getTag();
		}

		// 设置商品图片
		ImageLoader.getInstance().displayImage(product.getImgUrl(), 
				holder.image, ImageOptions.defaultOptions());
		// 设置商品名称
		holder.nameText.setText(product.getTitle());
		// 设置商品规格
		holder.weightText.setText(product.getSpec());
		// 设置商品销量
		holder.salesText.setText("已售" + product.getSaleAmount() + "份");
		// 设置商品售价
		if(product.getOnSale() == 1){
			// When onSale equals 1, the sale price and sale icon show. Any other value shows the
			// regular price and hides the icon. The average price text and the sale layout are set
			// the same way in both branches.
			holder.priceText.setText("￥" + product.getSalePrice());
			holder.originalPriceText.setText(product.getAvgPrice());
			holder.saleIcon.setVisibility(View.VISIBLE);
			holder.saleLayout.setVisibility(View.VISIBLE);
		} else {
			holder.priceText.setText("￥" + product.getPrice());
			holder.originalPriceText.setText(product.getAvgPrice());
			holder.saleIcon.setVisibility(View.GONE);
			holder.saleLayout.setVisibility(View.VISIBLE);
		}   

		// The minus and quantity area shows only while the cart holds at least one unit, so a row
		// recycled from an in-cart product does not keep it visible.
		if(cart.getQuantity(product) > 0) {
			holder.reductionLayout.setVisibility(View.VISIBLE);
		} else {
			holder.reductionLayout.setVisibility(View.GONE);
		}

		// The holder moves between positions, so the product is bound again on every call; onClick
		// reads this field to know which product a tap refers to.
		holder.setProduct(product);
		holder.bgLayout.setOnClickListener(holder);
		holder.reduceButton.setOnClickListener(holder);
		holder.addButton.setOnClickListener(holder);
		holder.quantityText.setOnClickListener(holder);
		holder.quantityText.setText(cart.getQuantity(product) + "");
		// Runs on every child bind, so the badge follows the cart's total item count.
		HomePageActivity.updateCartBadge(cart.getItemCount());
		//仅对当前分组中最后一个单品   隐藏底部分割线
		if(groups.get(groupPosition).getItemCount() == childPosition+1 ){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);

		}
		return convertView;
	}


	// 根据所在的组ID获取所在组的下标
	public int findGroupPosition(int groupId) {

		// A linear search by group id. It returns 0 both for a match in the first group and when
		// no group has the id, so callers get the same result in both cases.
		int i;
		for (i = 0; i < groups.size(); i++) {
			if(groups.get(i).getId() == groupId){
				return i;
			}
		}

		return 0;

	}

	/**
	 * Holds a child row's views and also acts as its click listener. Each inflated row has one
	 * instance, which acts on whichever product getChildView last set.
	 */
	class GoodsItemHolder implements View.OnClickListener {
		private LinearLayout bgLayout;
		private ImageView image;
		private TextView nameText;
		private TextView weightText;
		private TextView salesText;
		private TextView priceText;
		private RelativeLayout saleLayout;
		private TextView originalPriceText;
		private LinearLayout oldPriceLayout;
		private LinearLayout reductionLayout;
		private ImageView saleIcon;
		private ImageView reduceButton;
		private TextView quantityText;
		private ImageView addButton;
		private ImageView thumbnail;
		private ImageView stateIcon;
		private TextView subtitleText;
		private Goods product;
		private EditText quantityInput;
		private int quantity;
		private String quantityValue;
		private Button leftButton;
		private Button rightButton;
		private View divider;


		public Goods getProduct() {
			return product;
		}

		public void setProduct(Goods product) {
			this.product = product;
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			// Opens the detail screen with the product's goods id as the productId extra; any
			// exception while starting it is swallowed.
			case R.id.bg_layout:
				try {
					Intent intent = new Intent(context, GoodsDetailsActivity.class);
					intent.putExtra("productId", product.getGoodsId());
					context.startActivity(intent);
				} catch (Exception e) {
				}
				break;
			case R.id.product_reduction:
				// Removes one unit, then redraws the quantity, badge and minus area from the cart
				// so the row matches what the cart holds.
				try {
					cart.removeItem(product);
					quantityText.setText(cart.getQuantity(product) + "");
					HomePageActivity.updateCartBadge(cart.getItemCount());
					if(cart.getQuantity(product) > 0) {
						reductionLayout.setVisibility(View.VISIBLE);
					}  else {
						reductionLayout.setVisibility(View.GONE);
					}
				} catch (Exception e) {


				}



				break;
			case R.id.product_num:
				// Gives the picker the cart, the product, the quantity now shown, and the row's
				// add button, quantity text and minus area.
				NumberPickerDialog dialog = new NumberPickerDialog(context,cart,product,quantityText.getText().toString().trim(),addButton,quantityText,reductionLayout);
				dialog.show();


				break;

			case R.id.product_add:
				try {

					// Cart-wide cap: once the cart counts 999 or more items, only products already
					// in it may grow, and a new product shows the full-cart toast. The break
					// leaves the switch from inside the try.
					if(cart.getItemCount() >= 999 && !cart.containsItem(product)) {
						ToastUtil.showToast(context, "购物车已被塞满" + cart.getItemCount() + "件");
						break;
					} 

					// Per-product cap read from the displayed quantity, e.g. a row showing 999
					// stops here. Text that is not a number throws, and the catch swallows it.
					if(Integer.valueOf(quantityText.getText().toString()) >= 999) {
						ToastUtil.showToast(context, "每个单品最多限购999件");
						break;
					}

					product.setStockShort(false);
					cart.addItem(product);
					// If the cart quantity still equals the number shown, addItem did not add
					// anything. The product is treated as at its limit: the promotion limit from
					// getSaleAmount, or 999.
					if(cart.containsItem(product) && cart.getQuantity(product) == Integer.valueOf(quantityText.getText().toString())) {
						if (product.getOnSale()==1 ) {
							ToastUtil.showToast(context, "因此产品为促销产品,限购" + product.getSaleAmount()+"件");
						}else{
							ToastUtil.showToast(context, "每个单品最多限购999件");
						}
						break;
					}

					quantityText.setText(cart.getQuantity(product) + "");
					HomePageActivity.updateCartBadge(cart.getItemCount());
					if(cart.getQuantity(product) > 0) {
						reductionLayout.setVisibility(View.VISIBLE);
					}  else {
						reductionLayout.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
				break;
			}
		}


	}

	class GroupHeaderHolder {

		private TextView headerText;
	}

}
