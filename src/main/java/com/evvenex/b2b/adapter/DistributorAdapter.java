/*
 * Lists distributor sites with name, address, formatted distance and a radio button, and keeps one
 * row selected across the list. The selection lives in the static selectedId, shared by every
 * instance of the adapter. Each row's button gets its position as view id, and a
 * DistributorCheckListener stores the newly checked id and redraws. getView then checks only the
 * row whose position equals selectedId.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvenex.b2b.model.PriceItem;
import com.evvenex.b2b.res.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DistributorAdapter extends BaseAdapter {

    class ViewHolder {

        private TextView siteName, address, distance;

        private RadioButton radioButton;

    }

    /**
     * Static, so it is shared by all instances and starts with row 0 selected; the listener treats
     * -1 as no previous selection.
     */
    public static int selectedId = 0;

    /**
     * Package-private so DistributorCheckListener can reach the Activity through it.
     */
    Context context;

    private ArrayList<PriceItem> distributors;

    public DistributorAdapter(Context context, ArrayList<PriceItem> distributors) {
        super();
        this.context = context;
        this.distributors = distributors;
    }

    @Override
    public int getCount() {
        return distributors.size();
    }

    @Override
    public Object getItem(int position) {
        return distributors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.alertdistributer_item, null);
            vh.siteName = (TextView)convertView.findViewById(R.id.sitename);
            vh.address = (TextView)convertView.findViewById(R.id.address);
            vh.radioButton = (RadioButton)convertView.findViewById(R.id.radioBtn);
            vh.distance = (TextView)convertView.findViewById(R.id.distance);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        vh.siteName.setText(distributors.get(position).getName());
        vh.address.setText(distributors.get(position).getAddress());
        // The distance is in kilometres.
        float rate = distributors.get(position).getDistance();
        // Above 1 km the value shows in km with two decimals, e.g. 3.5 gives "3.50km"; 1 or less
        // shows whole metres, e.g. 0.4567 gives 456.7, rounded to "457m", and exactly 1 gives
        // "1000m".
        if (rate > 1) {
            BigDecimal b = new BigDecimal(rate).setScale(2, BigDecimal.ROUND_HALF_UP);
            vh.distance.setText(b + "km");
        } else {
            BigDecimal b = new BigDecimal(rate * 1000).setScale(0, BigDecimal.ROUND_HALF_UP);
            vh.distance.setText(b + "m");
        }
        // The row position doubles as the button id so the listener can find the previous selection
        vh.radioButton.setId(position);
        // The listener is attached before setChecked, so the state set below reaches the listener
        // for this row's position rather than one left from the row's previous use.
        vh.radioButton.setOnCheckedChangeListener(new DistributorCheckListener(this));
        if (position == selectedId) {
            vh.radioButton.setChecked(true);
        } else {
            vh.radioButton.setChecked(false);
        }
        return convertView;
    }

}
