/*
 * Lists cities for a popup, one row per OrderDetail showing its region name, and recycles rows
 * through a ViewHolder kept in the view tag.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.model.OrderDetail;
import com.evvenex.b2b.res.R;

import java.util.ArrayList;

public class CityAdapter extends BaseAdapter {

    /**
     * Static nested holder, so it keeps no reference to an adapter instance.
     */
    static class ViewHolder {

        private TextView cityName;

    }

    private ArrayList<OrderDetail> cities;

    private Context context;

    public CityAdapter(Context context, ArrayList<OrderDetail> cities) {
        super();
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled row; that branch inflates a row and stores its
        // holder in the tag so later binds can reuse the lookup.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.popuwindow_opencity_item, null);
            vh.cityName = (TextView)convertView.findViewById(R.id.openCity);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        // Only the region name is shown; no other OrderDetail field is read here.
        vh.cityName.setText(cities.get(position).getRegionName());
        return convertView;
    }

}
