/*
 * Fills a category list from CategoryGroup items and highlights the row chosen through
 * setSelectedPosition. Callers set the position and then call notifyDataSetChanged, because the
 * setter alone does not redraw. The highlighted row gets a drawable background and every other row
 * gets a plain color.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenex.b2b.model.CategoryGroup;
import com.evvenex.b2b.res.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    class ViewHolder {

        private TextView nameText;

    }

    private Context context;

    private ArrayList<CategoryGroup> categories;

    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public CategoryAdapter(Context context, ArrayList<CategoryGroup> categories) {
        super();
        this.context = context;
        this.categories = categories;
    }

    /**
     * Only stores the index; rows are restyled on the next getView pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.merchants_left_item, null);
            vh.nameText = (TextView)convertView.findViewById(R.id.merchants_left_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        vh.nameText.setText(categories.get(position).getName());
        // Both branches set a background so a recycled row that was highlighted does not keep its
        // highlight.
        if (selectedPosition == position) {
            convertView.setBackgroundResource(R.drawable.left_type_bg);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_F0));
        }
        return convertView;
    }

}
