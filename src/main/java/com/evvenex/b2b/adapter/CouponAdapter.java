/*
 * Shows vouchers in a grid item layout, one cell per Voucher, with its face value, reduction,
 * type, start time and expiry time. Numbers are turned into text by string concatenation, and the
 * other fields are set as they come. Cells are recycled through a static ViewHolder stored in the
 * view's tag.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.model.Voucher;
import com.evvenex.b2b.res.R;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {

    /**
     * Static nested holder with one field per text view in the cell.
     */
    static class ViewHolder {

        private TextView amount, discount, type, startTime, expiredTime;

    }

    private Context context;

    private ArrayList<Voucher> coupons;

    public CouponAdapter(Context context, ArrayList<Voucher> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled cell, so the layout is inflated and its five views
        // are looked up once.
        if(convertView == null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(com.evvenex.b2b.res.R.layout.activity_complete_the_order_grideviewitem, null);
            // 面额
            vh.amount = (TextView)convertView.findViewById(com.evvenex.b2b.res.R.id.amount);
            // 减额
            vh.discount = (TextView)convertView.findViewById(com.evvenex.b2b.res.R.id.discount);
            // 类型
            vh.type = (TextView)convertView.findViewById(com.evvenex.b2b.res.R.id.type);
            // 开始时间
            vh.startTime = (TextView) convertView.findViewById(com.evvenex.b2b.res.R.id.startTime);
            // 结束时间
            vh.expiredTime = (TextView)convertView.findViewById(com.evvenex.b2b.res.R.id.expiredTime);
            convertView.setTag(vh);
        }else{
            vh= (ViewHolder)convertView.getTag();
        }
        // Appending "" makes a String, so setText always gets text; an int passed directly would
        // be taken as a string resource id.
        vh.amount.setText(coupons.get(position).getAmount()+"");
        vh.discount.setText(coupons.get(position).getDiscount()+"");
        // Type and both times are passed straight through, so whatever format they have is what
        // the cell shows.
        vh.type.setText(coupons.get(position).getType());
        vh.startTime.setText(coupons.get(position).getStartTime());
        vh.expiredTime.setText(coupons.get(position).getExpiredTime());
        return convertView;
    }

}
