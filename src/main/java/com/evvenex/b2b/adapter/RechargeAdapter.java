/*
 * Lists top-up options as radio rows, showing the amount and, when positive, the bonus. One row
 * stays checked through the static selectedPosition, which RechargeCheckListener updates.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.PaymentItem;

import java.util.ArrayList;

public class RechargeAdapter extends BaseAdapter {

	/**
	 * Package-visible so that RechargeCheckListener can reach the host activity's views through
	 * it.
	 */
	Context context;
	private ArrayList<PaymentItem> options;
	
	/**
	 * Static, so every adapter instance shares it and it outlives any one adapter. 0 preselects
	 * the first option, and the listener treats -1 as no selection.
	 */
	public static int selectedPosition = 0;
	
	public RechargeAdapter(Context context, ArrayList<PaymentItem> options) {
		this.context = context;
		this.options = options;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RechargeHolder holder;
		if(convertView == null) {
			holder = new RechargeHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.activity_myremaining_item, null);
			holder.amountText = (TextView) convertView.findViewById(R.id.topup_amount);
        	holder.presentText = (TextView) convertView.findViewById(R.id.topup_present);
        	holder.radioButton = (RadioButton) convertView.findViewById(R.id.topup_radioButton);
        	convertView.setTag(holder);
		} else {
			holder = (RechargeHolder) convertView.getTag();
		}
		
		holder.amountText.setText(options.get(position).getAmount() + "");
		// Example: amount 100 and bonus 20 give "(充100送20)"; a bonus of 0 or less hides the text.
		if(options.get(position).getBonus() <= 0) {
			holder.presentText.setVisibility(View.GONE);
		} else {
			holder.presentText.setVisibility(View.VISIBLE);
			holder.presentText.setText("(充" + options.get(position).getAmount() + "送" + options.get(position).getBonus() + ")");
		}
		
		// Sets the button's view id to its position, so the listener can store it as the selection
		// and later find this button by id to uncheck it.
		holder.radioButton.setId(position);
		holder.radioButton.setOnCheckedChangeListener(new RechargeCheckListener(this));
		
		if(position == selectedPosition) {
			holder.radioButton.setChecked(true);
		} else {
			holder.radioButton.setChecked(false);
		}
		
		return convertView;
	}
	
	class RechargeHolder {
		private TextView amountText;
		private TextView presentText;
		private RadioButton radioButton;
	}

}
