/*
 * Fills the rows of a balance history list. getView recycles each row view through a holder kept
 * in its tag. It then fills the time, description, signed amount and a result label from the
 * record at that position. Whether the order code or the gift amount is filled decides the sign
 * and suffix of the amount. The status decides the label text and the color of both the amount and
 * the label.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.BalanceRecord;

import java.util.ArrayList;

public class BalanceDetailsAdapter extends BaseAdapter {
	private Context context;
	/**
	 * getCount and getView read this list on every call, so changes to it show once
	 * notifyDataSetChanged runs.
	 */
	private ArrayList<BalanceRecord> records;

	public BalanceDetailsAdapter(Context context, ArrayList<BalanceRecord> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BalanceDetailsHolder holder;
		// Views are inflated and looked up only for new rows. A recycled row reuses the holder
		// from its tag, so every field below is set on each call to stop an earlier record's
		// values from showing.
		if (convertView == null) {

			holder = new BalanceDetailsHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_myremaining_details_item, null);
			holder.orderCodeText = (TextView) convertView.findViewById(R.id.ordercode_text);
			holder.insertTimeText = (TextView) convertView.findViewById(R.id.inserttime_text);
			holder.typeText = (TextView) convertView.findViewById(R.id.type_text);
			holder.amountText = (TextView) convertView.findViewById(R.id.amount_text);

			convertView.setTag(holder);
		} else {

			holder = (BalanceDetailsHolder) convertView.getTag();
		}


		holder.insertTimeText.setText(records.get(position).getInsertTime());

		// A non-empty order code marks a spending row with a minus sign, e.g. amount 12.5 gives
		// "-12.5元". A null order code also takes this branch, since "".equals(null) is false.
		// Otherwise a filled gift amount marks a top-up with a bonus, e.g. amount 100 and gift 20
		// give "+100(赠20元)".
		if(!"".equals(records.get(position).getOrderCode())){
			holder.orderCodeText.setText(records.get(position).getDescription() + " 订单号:" + records.get(position).getOrderCode());
			holder.amountText.setText("-"+ records.get(position).getAmount() + "元");
		}else if(!"".equals(records.get(position).getGiftAmount())){
			holder.orderCodeText.setText(records.get(position).getDescription() );
			holder.amountText.setText("+"+ records.get(position).getAmount() + "(赠"+records.get(position).getGiftAmount()+"元)");
		} else {
			holder.orderCodeText.setText(records.get(position).getDescription() );
			holder.amountText.setText("+"+ records.get(position).getAmount() + "元");
		}

		// 设置支付状态 status = 2 表示成功
		if(records.get(position).getStatus() == 2) {
			holder.typeText.setText("成功");
			holder.amountText.setTextColor(context.getResources().getColor(R.color.welcome_bg));
			holder.typeText.setTextColor(context.getResources().getColor(R.color.welcome_bg));

		} else {
			holder.typeText.setText("失败");
			holder.amountText.setTextColor(context.getResources().getColor(R.color.color_red));
			holder.typeText.setTextColor(context.getResources().getColor(R.color.color_red));
		}

		return convertView;
	}

	class BalanceDetailsHolder {
		private TextView orderCodeText;
		private TextView insertTimeText;
		private TextView typeText;
		private TextView amountText;

	}

}
