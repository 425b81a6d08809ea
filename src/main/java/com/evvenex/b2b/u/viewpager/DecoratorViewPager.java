/*
 * A ViewPager that, on every touch event it sees, asks an optional nested parent not to intercept
 * touches, so swipes on the pager stay with it instead of being taken by the enclosing view.
 * Without setNestedParent it behaves as a plain ViewPager.
 */
package com.evvenex.b2b.u.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class DecoratorViewPager extends ViewPager {

    //The nested ViewGroup of the ViewPager
    private ViewGroup nestedParent;

    public DecoratorViewPager(Context context) {
        super(context);
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedParent(ViewGroup parent){
        nestedParent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Requested again on each event because ViewGroup clears the disallow flag when a new
        // gesture starts.
        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (nestedParent != null) {
            nestedParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }
}
