/*
 * Binds merchant rows for the home page: a logo loaded through Universal Image Loader, name,
 * market, rating, delivery fee and sales text, plus optional discount and gift rows. Each bind
 * also sizes the logo and the rating bar from measured view heights, so those measurements run
 * every time a row is shown, not only when it is inflated. The discount and gift rows appear only
 * when their limit fields hold real values.
 */
package com.evvenex.b2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvenex.b2b.model.Merchant;
import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.ImageOptions;
import com.evvenex.b2b.u.widget.RoundImageView;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {

    /**
     * Holds every view a bind touches, each looked up once per inflated row.
     */
    class ViewHolder {

        private LinearLayout comeInMerchants, manjianLayout, manzengLayout;

        private RoundImageView iconImage;

        private TextView nameText, marketText, sendText, salesText, discountText, givingText;

        private RatingBar marketStar;
    }

    private Context context;

    private ArrayList<Merchant> merchants;

    public HomeAdapter(Context context, ArrayList<Merchant> merchants) {
        super();
        this.context = context;
        this.merchants = merchants;
    }

    @Override
    public int getCount() {
        return merchants.size();
    }

    @Override
    public Object getItem(int position) {
        return merchants.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.homepage_item, null);
            vh.comeInMerchants = (LinearLayout)convertView.findViewById(R.id.comein_merchants);
            vh.iconImage = (RoundImageView)convertView.findViewById(R.id.icon);
            vh.nameText = (TextView)convertView.findViewById(R.id.name);
            vh.marketText = (TextView)convertView.findViewById(R.id.market);
            vh.marketStar = (RatingBar)convertView.findViewById(R.id.market_star);
            vh.sendText = (TextView)convertView.findViewById(R.id.send);
            vh.salesText = (TextView)convertView.findViewById(R.id.sales);
            vh.discountText = (TextView)convertView.findViewById(R.id.discount);
            vh.givingText = (TextView)convertView.findViewById(R.id.giving);
            vh.manjianLayout = (LinearLayout)convertView.findViewById(R.id.manjian);
            vh.manzengLayout = (LinearLayout)convertView.findViewById(R.id.manzeng);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }
        // Loads the merchant's logo into the round icon view with the shared default display
        // options.
        ImageLoader.getInstance().displayImage(merchants.get(position).getLogo(), vh.iconImage, ImageOptions.defaultOptions());
        // Sizing runs before this bind sets any text, so it measures the row with whatever content
        // it holds at that moment.
        sizeIcon(vh);
        sizeMarketStar(vh);
        vh.marketStar.setRating(merchants.get(position).getRating());
        vh.nameText.setText(merchants.get(position).getName());
        vh.marketText.setText(merchants.get(position).getMarket());
        // The fee comes first, followed by fixed text.
        vh.sendText.setText(merchants.get(position).getDeliveryFee() + "元免费配送");
        // The sales count is wrapped in fixed prefix and suffix text.
        String sales = "销量" + merchants.get(position).getSales() + "份";
        vh.salesText.setText(sales);
        // A limit that is null or the literal text "null" hides the discount row; otherwise one
        // sentence is built from limit and amount, e.g. limit 100 and amount 10 give
        // "单笔订单满100减10元".
        if ("null".equals(merchants.get(position).getDiscountLimit()) || merchants.get(position).getDiscountLimit() == null) {
            vh.manjianLayout.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches so a recycled row does not keep the previous
            // merchant's state.
            vh.manjianLayout.setVisibility(View.VISIBLE);
            String str = "单笔订单满" + merchants.get(position).getDiscountLimit() + "减" + merchants.get(position).getDiscountAmount() + "元";
            vh.discountText.setText(str);
        }
        // A missing gift limit may come as null or as the text "null"; both hide the gift row.
        if ("null".equals(merchants.get(position).getGivingLimit()) || merchants.get(position).getGivingLimit() == null) {
            vh.manzengLayout.setVisibility(View.GONE);
        } else {
            vh.manzengLayout.setVisibility(View.VISIBLE);
            // Joins the limit and the gift name, e.g. limit 200 gives "单笔订单满200赠送" followed by the
            // gift name.
            String string = "单笔订单满" + merchants.get(position).getGivingLimit() + "赠送" + merchants.get(position).getGiftName();
            vh.givingText.setText(string);
        }
        return convertView;
    }

    /**
     * Makes the logo a square half the natural height of the comeInMerchants layout, since
     * measuring with UNSPECIFIED lets it take its wrapped height; e.g. 160 px gives an 80 x 80
     * icon, and integer division turns 161 into 80 as well. The layout-params cast requires the
     * icon's parent to be a LinearLayout, or it throws ClassCastException.
     */
    private void sizeIcon(ViewHolder vh) {
        int w = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        // 调用测量方法
        vh.comeInMerchants.measure(w, h);
        // 获取高度
        int height = vh.comeInMerchants.getMeasuredHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vh.iconImage.getLayoutParams();
        lp.height = height / 2;
        lp.width = height / 2;
        vh.iconImage.setLayoutParams(lp);
    }

    /**
     * Sets the rating bar's layout height to the bar's own measured height after measuring the
     * market text unconstrained. The cast requires the bar's parent to be a RelativeLayout.
     */
    private void sizeMarketStar(ViewHolder vh) {
        int w = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);
        // 调用测量方法
        vh.marketText.measure(w, h);
        // 获取高度
        int height = vh.marketStar.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)vh.marketStar.getLayoutParams();
        layoutParams.height = height;
        vh.marketStar.setLayoutParams(layoutParams);
    }

}
