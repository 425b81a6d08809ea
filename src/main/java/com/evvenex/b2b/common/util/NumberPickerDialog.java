/*
 * Lets the user pick a product quantity in a centred dialog. The constructor inflates the dialog
 * layout and keeps the cart, product and views it is given. show first binds the inflated views
 * and then opens the Dialog. Fields without private are shared with the listener classes in this
 * package: the plus, minus and zero-strip handlers read and write currentCount and countEditText,
 * and the cancel handler re-enables triggerView. bindViews must run before showDialog, because
 * showDialog uses the edit text and buttons it finds. The keyboard is raised by a Timer task 200
 * ms after the dialog shows.
 */
package com.evvenex.b2b.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.model.Goods;

import java.util.Timer;

/**
 * 
 * 商品的个数选择框
 * 
 */
public class NumberPickerDialog {
	private View dialogView;
	ShoppingCart cart;
	Goods product;
	Context context;
	private String initialCount;
	ImageView triggerView;
	TextView countView;
	LinearLayout container;

	private Button confirmButton;
	private Button cancelButton;
	/**
	 * bindViews copies the trimmed text into this once; after that only the plus and minus
	 * handlers change it, and typing into the field does not.
	 */
	String currentCount;
	EditText countEditText;

	public NumberPickerDialog(final Context context,
			ShoppingCart cart, Goods product, String initialCount,
			ImageView triggerView,
			TextView countView,LinearLayout container) {
		this.context = context;
		this.cart = cart;
		this.product = product;
		this.initialCount = initialCount;
		this.triggerView = triggerView;
		this.countView = countView;
		this.container = container;
		// The cast needs context to be an Activity; any other Context throws ClassCastException
		// here.
		dialogView = ((Activity) this.context).getLayoutInflater().inflate(
				R.layout.dialog, null);
		dialogView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void show() {
		bindViews(dialogView);
		showDialog(dialogView);
	}

	/**
	 * 输进框
	 * 
	 * @param v
	 *            对话框视图
	 */
	private void bindViews(View v) {
		ImageView btn_add = (ImageView) v.findViewById(R.id.btn_addproduct);
		ImageView btn_reduce = (ImageView) v
				.findViewById(R.id.btn_reductionProduct);
		countEditText = (EditText) v.findViewById(R.id.edt_Pnum);
		cancelButton = (Button) v.findViewById(R.id.cancelBtn1);
		confirmButton = (Button) v.findViewById(R.id.confirmBtn1);

		// The watcher is added after this setText, so the initial value is shown exactly as given,
		// leading zeros included.
		countEditText.setText(initialCount);

		Spannable editText = countEditText.getText();
		// 设置光标位置在文本末端
		Selection.setSelection(editText, editText.length());
		countEditText.addTextChangedListener(new ZeroStripWatcher(this));

		// Read after setText, so it starts equal to initialCount without surrounding spaces.
		currentCount = countEditText.getText().toString().trim();

		btn_add.setOnClickListener(new IncreaseListener(this));

		btn_reduce.setOnClickListener(new DecreaseListener(this));
	}

	/**
	 * 选择数量对话框
	 * 
	 * @param view
	 *            对话框视图
	 */
	private void showDialog(final View view) {

		final Dialog numDialog = new Dialog(context,
				R.style.CustomProgressDialog);
		numDialog.setContentView(view);
		numDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		numDialog.setCanceledOnTouchOutside(false);
		numDialog.setCancelable(true);
		// The dialog is shown first so its window exists when focus is requested.
		numDialog.show();

		countEditText.setFocusable(true);
		countEditText.setFocusableInTouchMode(true);
		countEditText.requestFocus(); // 弹出键盘处理

		// Selecting all lets the first typed digit replace the old count.
		countEditText.selectAll();

		// 延时弹出软键盘
		Timer keyboradTimer = new Timer();
		// The task runs once, 200 ms later, on the Timer's own thread rather than the UI thread.
		keyboradTimer.schedule(new ShowKeyboardTask(this), 200);
		cancelButton.setOnClickListener(new DismissListener(this,numDialog));
		confirmButton.setOnClickListener(new QuantityConfirmListener(this,numDialog));

	}
}
