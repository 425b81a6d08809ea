/*
 * Draws an order's status timeline. Each row shows an icon, title, subtitle and time for one
 * Product entry, with connector lines above and below. The top line is hidden on the first row and
 * the bottom line on the last, so lines appear only between entries.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.Product;

import java.util.ArrayList;

public class OrderStatusAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Product> statuses;

	public OrderStatusAdapter(Context context, ArrayList<Product> statuses) {
		this.context = context;
		this.statuses = statuses;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list then asks for no rows.
		return statuses == null ? 0 : statuses.size();
	}

	@Override
	public Object getItem(int position) {
		return statuses == null ? null : statuses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderStatusHolder holder;

		if(convertView == null) {

			holder = new OrderStatusHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.myorderdetails_pager1_item, null);
			holder.topLine = convertView.findViewById(R.id.viewTop);
    		holder.bottomLine = convertView.findViewById(R.id.viewBottom);
			holder.stateImage = (ImageView)convertView.findViewById(R.id.imageState);
			holder.stateText = (TextView)convertView.findViewById(R.id.textState);
			holder.orderTime = (TextView)convertView.findViewById(R.id.orderTime);
			holder.promptText = (TextView)convertView.findViewById(R.id.promptText);

			convertView.setTag(holder);

		} else {

			holder = (OrderStatusHolder)convertView.getTag();

		}

		// With a single entry, position 0 is also the last position, so both lines are hidden.
		if (position == 0) {
			holder.topLine.setVisibility(View.INVISIBLE);
		} else {
			holder.topLine.setVisibility(View.VISIBLE);
		}

		// Set in both directions because a recycled row may have hidden its line at another
		// position.
		if (position == statuses.size() - 1) {
			holder.bottomLine.setVisibility(View.INVISIBLE);
		} else {
			holder.bottomLine.setVisibility(View.VISIBLE);
		}

		// Loads the state icon from getStatusImgUrl with memory cache off and file cache on. A new
		// AQuery is made on each bind.
		new AQuery(context).id(holder.stateImage).image(statuses.get(position).getStatusImgUrl(), false, true);
		holder.stateText.setText(statuses.get(position).getTitle());
		holder.promptText.setText(statuses.get(position).getSubTitle());
		// A missing time, either null or the literal string "null", is shown as empty text.
		if(statuses.get(position).getStatusTime() == null || "null".equals(statuses.get(position).getStatusTime())) {
			holder.orderTime.setText("");
		} else {
			holder.orderTime.setText(statuses.get(position).getStatusTime());
		}

		return convertView;
	}

	/**
	 * Views of one timeline row, cached in the row's tag.
	 */
	class OrderStatusHolder {
		private View topLine;
		private View bottomLine;
		private ImageView stateImage;
		private TextView stateText;
		private TextView orderTime;
		private TextView promptText;
	}
}
