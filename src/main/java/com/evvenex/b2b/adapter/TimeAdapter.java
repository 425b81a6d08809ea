/*
 * Lists delivery day options (ProductItem rows with a title and a value) with radio buttons,
 * keeping one chosen in the static selectedPosition. When the selected row is bound, it also
 * writes the first time slot of that day into CompleteOrderActivity's static timeText and
 * selectedTime. setTimeLists must run before any row at selectedPosition is bound, because that
 * path reads the first element of todayTimes or tomorrowTimes.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvenex.b2b.model.KeyValue;
import com.evvenex.b2b.model.ProductItem;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.CompleteOrderActivity;

import java.util.ArrayList;

public class TimeAdapter extends BaseAdapter {

    class ViewHolder {

        private TextView dateText;

        private RadioButton timeRadio;

    }

    /**
     * Static, so it is shared by all instances and starts with row 0 selected.
     */
    public static int selectedPosition = 0;

    private Context context;

    private ArrayList<ProductItem> timeOptions;

    /**
     * Null until setTimeLists runs; the list for the selected day needs at least one entry.
     */
    private ArrayList<KeyValue> todayTimes;

    private ArrayList<KeyValue> tomorrowTimes;

    public TimeAdapter(Context context, ArrayList<ProductItem> timeOptions) {
        super();
        this.context = context;
        this.timeOptions = timeOptions;
    }

    /**
     * Stores the references and redraws, so the selected row takes its first slot from the new
     * lists.
     */
    public void setTimeLists(ArrayList<KeyValue> todayList, ArrayList<KeyValue> tomorrowList) {
        todayTimes = todayList;
        tomorrowTimes = tomorrowList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timeOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return timeOptions.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_complete_the_order_time_item, null);
            vh.dateText = (TextView)convertView.findViewById(R.id.dateText);
            vh.timeRadio = (RadioButton)convertView.findViewById(R.id.timeRadioBtn);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        vh.dateText.setText(timeOptions.get(position).getTitle());
        vh.timeRadio.setOnCheckedChangeListener(new TimeCheckListener(this, position));
        if (position == selectedPosition) {
            // 自动选中第一个时间
            if ("today".equals(timeOptions.get(selectedPosition).getValue())) {
                // Writes into static fields of CompleteOrderActivity, so that activity's timeText
                // must already be set when this adapter binds rows.
                CompleteOrderActivity.timeText.setText(todayTimes.get(0).getKey());
                CompleteOrderActivity.selectedTime = todayTimes.get(0).getValue();
            } else {
                CompleteOrderActivity.timeText.setText(tomorrowTimes.get(0).getKey());
                CompleteOrderActivity.selectedTime = tomorrowTimes.get(0).getValue();
            }
            vh.timeRadio.setChecked(true);
        } else {
            vh.timeRadio.setChecked(false);
        }
        return convertView;
    }

}
