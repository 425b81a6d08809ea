/*
 * Shows the user's orders from Product items: order number, status title, store name, item count,
 * total and insert time. The total goes through BigDecimal so it always shows exactly two
 * decimals. Rows are recycled through a static ViewHolder kept in the view tag.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.model.Product;
import com.evvenex.b2b.res.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {

    /**
     * Static holder with one field per text view in the order row.
     */
    static class ViewHolder {

        private TextView orderNumText, stateText, shopNameText, shopNumText, totalText, insertTimeText;

    }

    private Context context;

    private ArrayList<Product> orders;

    public OrderAdapter(Context context, ArrayList<Product> orders) {
        super();
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled row, so the layout is inflated and its six views
        // are looked up once.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_myorder_item, null);
            vh.orderNumText = (TextView)convertView.findViewById(R.id.myOrder_orderNum);
            vh.stateText = (TextView)convertView.findViewById(R.id.myOrder_state);
            vh.shopNameText = (TextView)convertView.findViewById(R.id.myOrder_shopName);
            vh.shopNumText = (TextView)convertView.findViewById(R.id.myOrder_shopNum);
            vh.totalText = (TextView)convertView.findViewById(R.id.myOrder_total);
            vh.insertTimeText = (TextView)convertView.findViewById(R.id.myOrder_inserttime);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        // Appending "" turns the order number into text, so setText takes it as a string and not a
        // resource id.
        vh.orderNumText.setText(orders.get(position).getOrderNo() + "");
        vh.stateText.setText(orders.get(position).getStatusTitle());
        vh.shopNameText.setText(orders.get(position).getStoreName());
        vh.shopNumText.setText(orders.get(position).getOrderCount());
        // The total is shown rounded half-up to two decimals from the float's shortest decimal
        // text, so 12.345 shows as "12.35".
        BigDecimal b = new BigDecimal(String.valueOf(orders.get(position).getTotalAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
        // The BigDecimal keeps its scale of 2 when turned into a string, so 12.5 shows as "12.50".
        vh.totalText.setText(b + "");
        vh.insertTimeText.setText(orders.get(position).getInsertTime());
        return convertView;
    }

}
