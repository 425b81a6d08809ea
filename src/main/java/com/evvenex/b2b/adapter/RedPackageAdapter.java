/*
 * Lists vouchers with one recycled row each, showing receive time, a usage condition built from
 * the full amount, validity start and end, and face amount.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.Voucher;

import java.util.ArrayList;

public class RedPackageAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Read directly on each getCount and getView call, with no copy held.
	 */
	private ArrayList<Voucher> redPackages;

	public RedPackageAdapter(Context context,ArrayList<Voucher> redPackages) {
		this.context = context;
		this.redPackages = redPackages;
	}

	@Override
	public int getCount() {
		return redPackages.size();
	}

	@Override
	public Object getItem(int position) {
		return redPackages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		RedPackageHolder holder;
		// Views are looked up only for newly inflated rows. All five texts are refilled below
		// because a recycled row still holds the previous voucher's text.
		if (convertView == null) {

			holder = new RedPackageHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_redpackage_item, null);
			holder.receiveText = (TextView)convertView.findViewById(R.id.redpackage_get);
			holder.typeText = (TextView)convertView.findViewById(R.id.redpackage_type);
			holder.beginText = (TextView)convertView.findViewById(R.id.redpackage_begin);
			holder.endText = (TextView)convertView.findViewById(R.id.redpackage_end);
			holder.moneyText = (TextView)convertView.findViewById(R.id.redpackage_money);

			convertView.setTag(holder);
		} else {

			holder = (RedPackageHolder) convertView.getTag();
		}

		// 设置 领取时间
		holder.receiveText.setText(redPackages.get(position).getReceiveTime());
		// 设置 平台红包类型  满X元可用
		holder.typeText.setText("在线支付,满"+redPackages.get(position).getFullAmount()+"元可用");

		// 设置 有效期
		holder.beginText.setText(redPackages.get(position).getBeginTime());
		// Begin and end are shown as returned, each in its own view. The face amount below is
		// turned into text by concatenating it with an empty string.
		holder.endText.setText(redPackages.get(position).getEndTime());
		//红包面额
		holder.moneyText.setText(redPackages.get(position).getAmount()+"");

		return convertView;
	}

	/**
	 * Declared static, so unlike the other holders it keeps no reference to its adapter.
	 */
	static class RedPackageHolder {
		private TextView receiveText;
		private TextView typeText;
		private TextView beginText;
		private TextView endText;
		private TextView moneyText;
	}

}
