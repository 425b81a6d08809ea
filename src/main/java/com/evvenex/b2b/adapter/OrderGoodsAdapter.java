/*
 * Lists the goods of an order with one recycled row per Product, showing image, name, spec,
 * display price and quantity. The shared ImageLoader loads the image into the row using the app's
 * default options.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.Product;
import com.evvenex.b2b.common.util.ImageOptions;

import java.util.ArrayList;

public class OrderGoodsAdapter extends BaseAdapter {

	private Context context;
	/**
	 * getCount and getView read this list directly, and the adapter keeps no copy, so changes show
	 * once notifyDataSetChanged runs.
	 */
	private ArrayList<Product> goods;
	
	public OrderGoodsAdapter(Context context, ArrayList<Product> goods) {
		this.context = context;
		this.goods = goods;
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderGoodsHolder holder;
		// A holder is made and the five views looked up only for a newly inflated row. Recycled
		// rows get the holder back from the tag, and every view is refilled below so no value from
		// an earlier position remains.
		if (convertView == null) {
			holder = new OrderGoodsHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.myorderdetails_pager2_item, null);
			holder.goodsImage = (ImageView)convertView.findViewById(R.id.goodsImage);
			holder.goodsName = (TextView)convertView.findViewById(R.id.goodsName);
			holder.goodsWeight = (TextView)convertView.findViewById(R.id.goodsWeight);
			holder.goodsPrice = (TextView)convertView.findViewById(R.id.goodsPrice);
			holder.goodsNum = (TextView)convertView.findViewById(R.id.goodsNum);
			convertView.setTag(holder);
		} else {
			holder = (OrderGoodsHolder)convertView.getTag();
		}
		
		// 设置商品图片
		ImageLoader.getInstance().displayImage(goods.get(position).getImgUrl(), 
				holder.goodsImage, ImageOptions.defaultOptions());
		// 设置商品名称
		holder.goodsName.setText(goods.get(position).getProductName());
		// 设置商品重量
		holder.goodsWeight.setText(goods.get(position).getSpec());
		// 设置商品价格
		holder.goodsPrice.setText(goods.get(position).getDisplayPrice());
		// 设置商品数量
		holder.goodsNum.setText(goods.get(position).getQuantity());
		
		return convertView;
	}
	
	/**
	 * Caches a row's views so that findViewById runs only once per inflated row.
	 */
	class OrderGoodsHolder {
		private ImageView goodsImage;
		private TextView goodsName;
		private TextView goodsWeight;
		private TextView goodsPrice;
		private TextView goodsNum;
	}

}
