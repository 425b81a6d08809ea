package com.evvenex.b2b.u.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that draws the header view of the first visible group pinned at its top and
 * has it updated through OnHeaderUpdateListener as the list scrolls. With a clickable header, a tap
 * on it counts as a click on that group.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * Supplies the pinned header view once per listener and refills it each time the first visible
	 * group changes.
	 */
	public interface OnHeaderUpdateListener {
		View createHeaderView();

		void updateHeader(View headerView, int firstVisibleGroupPos);
	}

	private View headerView;
	private OnHeaderUpdateListener headerUpdateListener;
	private OnGroupClickListener groupClickListener;
	private boolean headerClickable;
	/**
	 * -1 never equals a real first visible row, so the next onScroll after a reset always
	 * refreshes the header.
	 */
	private int lastFirstVisibleItem = -1;

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list listens to its own scrolling. A later setOnScrollListener call would replace
		// this listener and stop header updates.
		setOnScrollListener(this);
	}

	public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
		headerUpdateListener = listener;
		// A new header view is created for each listener. Resetting lastFirstVisibleItem makes the
		// next onScroll refill it even if the top row has not moved.
		headerView = listener.createHeaderView();
		lastFirstVisibleItem = -1;
		refreshHeader();
	}

	public void enablePinnedHeader(OnGroupClickListener listener, boolean headerClickable) {
		groupClickListener = listener;
		this.headerClickable = headerClickable;
		// Until this is called, headerClickable stays false, so touches on the header area go to
		// the list as usual.
		setOnGroupClickListener(listener);
	}

	// -1 when no group row is at the top, e.g. while the list is empty
	private int firstVisibleGroup() {
		return getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
	}

	/**
	 * Has the listener fill the header for the first visible group, then lays it out across the
	 * list's width.
	 */
	private void refreshHeader() {
		int group = firstVisibleGroup();
		if (headerView == null || group < 0) {
			return;
		}
		headerUpdateListener.updateHeader(headerView, group);
		// The width is fixed to the list's width and the height is left to the header's content.
		// The measured height then bounds the touch area in dispatchTouchEvent.
		headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the header paints over the top row.
		super.dispatchDraw(canvas);
		if (headerView != null && firstVisibleGroup() >= 0) {
			headerView.draw(canvas);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches on the pinned header do not reach the row drawn beneath it.
		if (headerView != null && headerClickable && firstVisibleGroup() >= 0 && ev.getY() <= headerView.getHeight()) {
			// Every event inside the header area is consumed, but the group click fires only on
			// ACTION_UP.
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				int group = firstVisibleGroup();
				groupClickListener.onGroupClick(this, headerView, group, getExpandableListAdapter().getGroupId(group));
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Every layout pass reports a scroll; only a move of the first visible row updates the header.
		if (firstVisibleItem != lastFirstVisibleItem) {
			lastFirstVisibleItem = firstVisibleItem;
			refreshHeader();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
