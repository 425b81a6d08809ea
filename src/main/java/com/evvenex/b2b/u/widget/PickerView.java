/*
 * setData and setSelected keep a clamped selected index. onDraw lays each string out in row-height
 * steps around the vertical centre, and onTouchEvent turns finger travel into whole-row index
 * changes counted from the index at touch-down. Row height is always the view height divided by
 * five, so drawing and touch maths stay in step after a resize.
 */
package com.evvenex.b2b.u.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the strings five rows high with the selected one in the middle. Dragging
 * moves the selection row by row and a tap selects the tapped row; the choice is reported when the
 * finger lifts.
 */
public class PickerView extends View {

	private static final int VISIBLE_ROWS = 5;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String> data = new ArrayList<String>();
	private int selected;
	private OnPickListener listener;
	private float downY;
	private int downSelected;

	public interface OnPickListener {
		void onSelected(String text);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(List<String> data) {
		this.data = data;
		setSelected(0);
	}

	public void setSelected(int index) {
		// Clamps to 0..size-1; with 4 items, index 7 becomes 3 and -2 becomes 0.
		selected = Math.max(0, Math.min(data.size() - 1, index));
		invalidate();
	}

	public void setOnSelectListener(OnPickListener listener) {
		this.listener = listener;
	}

	private float rowHeight() {
		return getHeight() / (float) VISIBLE_ROWS;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float row = rowHeight();
		paint.setTextSize(row / 2);
		// Offset that puts the text's vertical middle, rather than its baseline, on y.
		float baseline = -(paint.ascent() + paint.descent()) / 2;
		for (int i = 0; i < data.size(); i++) {
			float y = getHeight() / 2f + (i - selected) * row;
			// Rows more than one row height beyond either edge are skipped; nearer ones are drawn
			// so partial rows still show.
			if (y < -row || y > getHeight() + row) {
				continue;
			}
			paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
			canvas.drawText(data.get(i), getWidth() / 2f, y + baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (data.isEmpty()) {
			return true;
		}
		float row = rowHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			downSelected = selected;
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging down moves to earlier items: with 100px rows, a 250px downward drag rounds
			// to 3 rows before the touch-down index.
			setSelected(downSelected - Math.round((event.getY() - downY) / row));
			break;
		case MotionEvent.ACTION_UP:
			// Travel under a quarter row counts as a tap; with a 500px view (100px rows), a tap at
			// y=380 gives round(130/100)=1 row below the centre.
			if (Math.abs(event.getY() - downY) < row / 4) {
				// a tap: select the row under the finger
				setSelected(downSelected + Math.round((event.getY() - getHeight() / 2f) / row));
			}
			listener.onSelected(data.get(selected));
			break;
		}
		return true;
	}
}
