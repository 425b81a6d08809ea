/*
 * An EditText that shows a clear icon in its right-hand compound drawable slot while it holds
 * text, and empties the text when a touch is released over that icon. init picks the icon from the
 * XML's right drawable or a default, sizes it, hides it, then registers the view as its own focus
 * and text listener. onTextChanged and onFocusChange then show or hide the icon by text length.
 * setClearIconVisible swaps only the right slot and keeps the other three drawables. shake plays a
 * short horizontal wobble.
 */
package com.evvenex.b2b.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.evvenex.b2b.res.R;

public class ClearEditText extends EditText implements
		View.OnFocusChangeListener, TextWatcher {

	/**
	 * 删除按钮的引用
	 */
	private Drawable clearDrawable;
	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passing the platform editTextStyle keeps the normal EditText look when the view is
		// inflated from XML.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// init runs after super so that drawables set through XML attributes are already present.
		init();
	}

	/**
	 * 初始化内容
	 */
	private void init() {
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.clearedit_normal);
		}
		// setCompoundDrawables uses the drawable's own bounds, so without this the icon would have
		// zero size and not be drawn.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 用按下的位置来模拟点击图标： 当我们按下的位置 在 EditText的宽度 -
	 * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// clearDrawable stays set even while hidden, so the visible slot is checked instead; a
		// hidden icon cannot be tapped.
		if (getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				boolean isClean = false;
				 // Only x is tested: with width 300, right padding 10 and icon width 40, a release
				 // at x between 250 and 290 clears the text.
				 isClean = (event.getX() > (getWidth() - getPaddingRight() -
				 clearDrawable.getIntrinsicWidth())) && (event.getX() <
				 (getWidth() - getPaddingRight()));
				if (isClean) {
					this.setText("");
				}
			}
		}
		// The event still goes to super, so cursor placement and focus work as usual after a
		// clear.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText获得焦点的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Only gaining focus updates the icon; losing focus leaves it as it was.
			setClearIconVisible(getText().length() > 0 ? true : false);
		}

	}

	/**
	 * 设置清除图标的显示与隐藏， 调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 *            是否显示清除图标
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// This also runs after the setText("") in onTouchEvent, which hides the icon again.
		setClearIconVisible(s.length() > 0 ? true : false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置晃动动画
	 */
	public void shake() {
		// startAnimation attaches the animation and starts it at once.
		this.startAnimation(createShakeAnimation(5));
	}

	/**
	 * 晃动动画
	 * 
	 * @param counts
	 *            1秒钟晃动多少下
	 */
	public static Animation createShakeAnimation(int counts) {
		// 水平平移动画
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		// 循环插值器实现晃动
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		// 动画时长1秒
		translateAnimation.setDuration(1000);
		// The view moves 0 to 10 px right and back; CycleInterpolator repeats this counts times in
		// the 1000 ms, so shake gives 5 wobbles.
		return translateAnimation;
	}

}
