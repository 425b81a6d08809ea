/*
 * Lists payment methods from Shop items with an icon, a name and a radio button, keeping one
 * selected through the static selectedPosition, which PayTypeCheckListener updates before
 * redrawing. The entry whose id is 4 also shows the balance passed to the constructor. With a zero
 * balance its radio button is hidden, a prompt and an image appear, and tapping the prompt opens
 * MyRemainingActivity. Every other entry hides both balance views.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.evvenex.b2b.model.Shop;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.MyRemainingActivity;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseAdapter {

    /**
     * The holder is also the click listener for the balance text, so it can read the adapter's
     * balance and context directly.
     */
    class ViewHolder implements OnClickListener {

        private ImageView payIcon, remainingImg;

        private TextView payText, remainingText;

        private RadioButton radioButton;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.remaining_text:
                // Only a zero balance starts MyRemainingActivity; with any other balance the tap
                // does nothing.
                if (balance == 0) {
                    Intent intent = new Intent(context, MyRemainingActivity.class);
                    context.startActivity(intent);
                }
                break;

            default:
                break;
            }
        }

    }

    /**
     * Static, so it is shared by all instances and starts with row 0 selected.
     */
    public static int selectedPosition = 0;

    /**
     * Set only in the constructor; nothing here changes it, so a new adapter is needed to show a
     * different balance.
     */
    private float balance;

    private Context context;

    private ArrayList<Shop> payTypes;

    public PayTypeAdapter(Context context, ArrayList<Shop> payTypes, float balance) {
        super();
        this.context = context;
        this.payTypes = payTypes;
        this.balance = balance;
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_complete_the_order_paytype_item, null);
            vh.payIcon = (ImageView)convertView.findViewById(R.id.payType_image);
            vh.payText = (TextView)convertView.findViewById(R.id.payType_text);
            vh.remainingText = (TextView)convertView.findViewById(R.id.remaining_text);
            vh.remainingImg = (ImageView)convertView.findViewById(R.id.remaining_img);
            vh.radioButton = (RadioButton)convertView.findViewById(R.id.payType_RadioButton);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        if (payTypes.get(position).getId() == 4) {
            vh.remainingText.setVisibility(View.VISIBLE);
            // Exact float comparison, so only 0 counts as empty; e.g. 0.01 shows "余额:0.01元" and
            // keeps the radio button.
            if (balance == 0) {
                vh.remainingText.setText("当前余额不足，请充值");
                vh.radioButton.setVisibility(View.GONE);
                vh.remainingImg.setVisibility(View.VISIBLE);
            } else {
                vh.remainingText.setText("余额:" + balance + "元");
                vh.radioButton.setVisibility(View.VISIBLE);
                vh.remainingImg.setVisibility(View.GONE);
            }
        } else {
            // Non-balance rows reset all three views because a recycled row may have been the
            // balance row.
            vh.remainingText.setVisibility(View.GONE);
            vh.remainingImg.setVisibility(View.GONE);
            vh.radioButton.setVisibility(View.VISIBLE);
        }
        // A new AQuery wraps this row on every bind; image(url, false, true) skips the memory
        // cache and uses the file cache.
        AQuery view_query = new AQuery(convertView);
        view_query.id(vh.payIcon).image(payTypes.get(position).getLogo(), false, true);
        vh.payText.setText(payTypes.get(position).getName());
        // The listener is attached before setChecked, so the state set below reaches the listener
        // for this row's position.
        vh.radioButton.setOnCheckedChangeListener(new PayTypeCheckListener(this, position));
        if (position == selectedPosition) {
            vh.radioButton.setChecked(true);
        } else {
            vh.radioButton.setChecked(false);
        }
        // Clicks on the balance text go to the holder's onClick, which acts only on the
        // remaining_text id.
        vh.remainingText.setOnClickListener(vh);
        return convertView;
    }

}
