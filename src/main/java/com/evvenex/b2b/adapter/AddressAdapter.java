/*
 * Supplies list rows for site addresses held as OrderDetail objects, inflating one row layout per
 * item and reusing it through a ViewHolder kept in the view's tag. Each row shows the item's site
 * name and address, and only the row at position 0 also shows the "recently" marker. The adapter
 * keeps a reference to the list it was given, so changes to that list show up after
 * notifyDataSetChanged.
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

public class AddressAdapter extends BaseAdapter {

    /**
     * Caches the row's views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {

        private TextView distributorName, distributorAddress, distance, recently;

    }

    /**
     * Backs every count, item and row lookup, so it must not be null.
     */
    private ArrayList<OrderDetail> addresses;

    private Context context;

    public AddressAdapter(Context context, ArrayList<OrderDetail> addresses) {
        super();
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means there is no recycled row; that branch inflates a row and tags
        // it with its holder, and the other branch reads that holder back.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_changeaddress_listview_item, null);
            vh.distributorName = (TextView)convertView.findViewById(R.id.distributer);
            vh.distributorAddress = (TextView)convertView.findViewById(R.id.distributeraddress);
            vh.distance = (TextView)convertView.findViewById(R.id.distance);
            vh.recently = (TextView)convertView.findViewById(R.id.recently);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        // Visibility is set in both branches because a recycled row may still show the marker from
        // position 0.
        if (position == 0) {
            vh.recently.setVisibility(View.VISIBLE);
        } else {
            vh.recently.setVisibility(View.GONE);
        }
        // The main line shows the site name and the second line its address.
        vh.distributorName.setText(addresses.get(position).getSiteName());
        vh.distributorAddress.setText(addresses.get(position).getAddress());
        return convertView;
    }

}
