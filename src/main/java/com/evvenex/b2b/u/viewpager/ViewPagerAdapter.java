/*
 * Feeds a ViewPager from two rows of prebuilt ImageViews, one column per ad, and attaches an
 * AdClickListener to each page it adds.
 */
package com.evvenex.b2b.u.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import com.evvenex.b2b.model.ItemInfo;

/**
 * Pseudo-infinite carousel: with more than one ad the count is Integer.MAX_VALUE and position is
 * mapped into the ad list by modulo. A single ad is one page.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Two rows so consecutive passes over the ads use different views: with two or more ads, any
     * 2×size consecutive positions map to distinct ImageViews.
     */
    private ImageView[][] imageGrid;
    ArrayList<ItemInfo> adList;
    Context context;
    public ViewPagerAdapter(Context context,ImageView[][] imageGrid,
                            ArrayList<ItemInfo> adList) {
        super();
        this.imageGrid = imageGrid;
        this.adList = adList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return adList.size() == 1 ? 1 : Integer.MAX_VALUE;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // One ad: position 0 maps to imageGrid[0][0], returned without adding it to the container
        // or attaching a click listener.
        if(adList.size()==1)
            return imageGrid[position/adList.size()%2][0];
        // Row is (position / size) % 2 and column position % size; with 3 ads, position 4 gives
        // row 1, column 1 and position 7 row 0, column 1.
        container.addView(imageGrid[position/adList.size()%2][position%adList.size()], 0);
        imageGrid[position/adList.size()%2][position%adList.size()].setOnClickListener(new AdClickListener(this, position));
        return imageGrid[position/adList.size()%2][position%adList.size()];
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(adList.size()==1){
            container.removeView(imageGrid[position/adList.size()%2][0]);
            return;
        }
        container.removeView(imageGrid[position/adList.size()%2][position%adList.size()]);
    }
}
