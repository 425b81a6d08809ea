/*
 * Searches the goods list shared with CategoryFragment and keeps a stored keyword history that is
 * shown as clickable tags. onCreate loads the history from RecordManger, binds the views, draws
 * the tags and attaches an adapter over searchResults. search filters goods by title and fills
 * that same list. Each display path calls hideResults first and then makes one panel visible: the
 * empty panel, the history panel, the no-results panel or the result list. addRecord and
 * trimRecords write to storage, and refreshRecords reloads the history from there.
 */
package com.evvenex.b2b.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.adapter.ProductListAdapter;
import com.evvenex.b2b.ui.fragment.CategoryFragment;
import com.evvenex.b2b.model.Category;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.u.sql.RecordManger;
import com.evvenex.b2b.common.util.CallDialogUtil;
import com.evvenex.b2b.common.util.StringUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search screen over the goods list held by CategoryFragment, with a stored history of past keywords
 * shown as tags that wrap across rows.
 */
public class SearchActivity extends Activity implements View.OnClickListener {
	private Context context;
	private ArrayList<Goods> allProducts;
	/**
	 * This is the same instance the adapter was given in initAdapter; search clears and refills it
	 * in place, so reassigning it would leave the list showing stale rows.
	 */
	private ArrayList<Goods> searchResults;
	private ProductListAdapter resultAdapter;
	private ListView resultListView;
	private TextView resultCountView;
	EditText searchInput;
	RelativeLayout searchBeforeLayout;
	private LinearLayout searchAfterLayout;
	private TextView searchNameView;
	private TextView numberView;
	private LinearLayout resultLayout;

	ImageView clearButton;
	RecordManger recordManager;
	ArrayList<Category> records;
	LinearLayout recordLayout;
	private RelativeLayout recordTextLayout;
	private TextView cleanHistoryView;
	/**
	 * search shows this field in the no-results panel rather than its keyword argument, so it must
	 * be set before the call; nothing in this class assigns it.
	 */
	String searchKeyword = "";
	/**
	 * Read by addRecordTags both for the row-wrap test and for the size of the tag container.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		context = this;
		// The list is shared, not copied, so a search always sees whatever CategoryFragment holds at that
		// moment.
		allProducts = CategoryFragment.goodsCategories;
		WindowManager wm = this.getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		recordManager = new RecordManger(context);
		records = recordManager.queryProducts();
		initViews();
		// initViews must run first because refreshRecords uses recordTextLayout and the panels.
		// initAdapter must also run here, because onResume calls resultAdapter.
		refreshRecords();
		initAdapter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the current result rows each time the screen returns to the foreground.
		resultAdapter.notifyDataSetChanged();
	}

	private void initViews() {
		ImageView backButton = (ImageView) findViewById(R.id.back);
		clearButton = (ImageView) findViewById(R.id.search_clear);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
		resultCountView = (TextView) findViewById(R.id.result_num);
		searchNameView = (TextView) findViewById(R.id.searchname);
		numberView = (TextView) findViewById(R.id.number);
		numberView.setOnClickListener(this);
		recordLayout = (LinearLayout) findViewById(R.id.record_layout);
		cleanHistoryView = (TextView) findViewById(R.id.cleanHistory);
		cleanHistoryView.setOnClickListener(this);
		recordTextLayout = (RelativeLayout) findViewById(R.id.record_textlayout);
		resultListView = (ListView) findViewById(R.id.productListView);
		searchBeforeLayout = (RelativeLayout) findViewById(R.id.searchbefor);
		searchAfterLayout = (LinearLayout) findViewById(R.id.searchafter);

		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		searchInput = (EditText) findViewById(R.id.edit);
		bindSearchWatcher();
	}

	/**
	 * Reloads the history from storage, then rebuilds the tags from scratch. If no records exist
	 * it shows the empty panel; otherwise it shows the history panel.
	 */
	final void refreshRecords() {
		records.clear();
		records = recordManager.queryProducts();
		recordTextLayout.removeAllViews();
		hideResults();
		if (records.size() <= 0) {
			searchBeforeLayout.setVisibility(View.VISIBLE);
		} else {
			recordLayout.setVisibility(View.VISIBLE);
			addRecordTags(records, recordTextLayout);
		}
	}

	/**
	 * Places each tag at an absolute x and y inside the container and advances x by the tag's
	 * width plus 10. For example, with screenWidth 720, x 600 and a 120-wide tag, the test gives
	 * 600+10+120+5=735, which is at least 720. The tag therefore moves to x 0 and y grows by its
	 * height plus 10. At the end the container is sized to the full screen width and three fifths
	 * of the height, for example 768 for a height of 1280.
	 */
	private void addRecordTags(ArrayList<Category> tags, View searchTextLayout) {
		float x = 0;
		float y = 0;
		for (int i = 0; i < tags.size(); i++) {
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(10, 5, 10, 5);
			final TextView tagView = new TextView(SearchActivity.this);
			// The view id is the tag's index in the list it was built from.
			tagView.setId(i);
			tagView.setText(tags.get(i).getKeyword());
			tagView.setPadding(40, 10, 40, 10);
			tagView.setTextSize(15);
			tagView.setSingleLine();
			tagView.setTextColor(context.getResources()
					.getColor(R.color.color_9D));
			tagView.setBackgroundResource(R.drawable.search_product);
			tagView.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED));
			float tempX = tagView.getMeasuredWidth();
			float tempY = tagView.getMeasuredHeight();
			// wrap to the next row when the tag would run past the screen width
			if (((x + 10 + tempX + 5) >= screenWidth) && (x != 0)) {
				x = 0;
				y += (tempY + 10);
			}
			tagView.setX(x);
			tagView.setY(y);
			tagView.setLayoutParams(layoutParams);

			((ViewGroup) searchTextLayout).addView(tagView);

			x += (tempX + 10);
			tagView.setOnClickListener(new SearchSuggestionClickListener(this,
					tagView));
		}
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.width = screenWidth;
		linearLayoutParams.height = screenHeight * 3 / 5;
		searchTextLayout.setLayoutParams(linearLayoutParams);
	}

	private void initAdapter() {
		searchResults = new ArrayList<Goods>();
		resultAdapter = new ProductListAdapter(context, searchResults, "");
		resultListView.setAdapter(resultAdapter);
	}

	private void bindSearchWatcher() {
		TextWatcher textWatcher = new SearchTextWatcher(this);
		searchInput.addTextChangedListener(textWatcher);
	}

	/**
	 * Adds a keyword to storage and to the in-memory list only when no record already has the same
	 * keyword, so duplicates are skipped.
	 */
	final void addRecord(String keyword) {
		boolean keywordExists = false;
		for (int i = 0; i < records.size(); i++) {
			if (records.size() > 0) {
				if (keyword.equals(records.get(i).getKeyword())) {
					keywordExists = true;
					break;
				}
			}
		}
		if (!keywordExists) {
			recordManager.insertProduct(keyword);
			Category category = new Category();
			category.setKeyword(keyword);
			records.add(category);
			// trimRecords deletes only from storage; the removed entry stays in records until
			// refreshRecords reloads the list.
			trimRecords();
		}
	}

	// removes the oldest stored record once there are more than five
	private void trimRecords() {
		// Removes at most one record per call. When the sixth distinct keyword brings the size to
		// 6, the id of records.get(0), the first row queryProducts returned, is deleted.
		if (records.size() > 5) {
			recordManager.deleteProduct(records.get(0).getId());
		}
	}

	/**
	 * Returns true only when at least one title matches. An empty keyword returns false and shows
	 * the history or empty panel instead. Pattern.quote makes the match literal and
	 * case-sensitive, so "a.b" matches a title containing "a.b" but not "axb".
	 */
	final boolean search(String keyword) {
		searchResults.clear();
		hideResults();
		if (StringUtil.isEmpty(keyword)) {
			if (records.size() <= 0) {
				searchBeforeLayout.setVisibility(View.VISIBLE);
			} else {
				recordLayout.setVisibility(View.VISIBLE);
			}
			return false;
		}
		Pattern p = Pattern.compile(Pattern.quote(keyword));
		if (keyword.length() != 0) {
			Matcher m;
			for (Goods good : allProducts) {
				m = p.matcher(good.getTitle());
				if (m.find()) {
					searchResults.add(good);
				}
			}
		}
		int searchResultSize;
		searchResultSize = searchResults.size();
		if (searchResults == null || searchResultSize <= 0) {
			searchAfterLayout.setVisibility(View.VISIBLE);
			searchNameView.setText(searchKeyword);
			return false;
		} else {
			// The count shown is the number of matching goods, e.g. 3 when three titles contain
			// the keyword.
			resultCountView.setText("\u641c\u7d22\u7ed3\u679c\u5171\u201c" + searchResultSize + "\u201d\u6761");
			resultLayout.setVisibility(View.VISIBLE);
			resultAdapter.notifyDataSetChanged();
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search_clear:
			searchInput.setText("");
			// Runs the empty-keyword path so the history or empty panel comes back once the text
			// is cleared.
			search("");
			break;
		case R.id.cleanHistory:
			// The confirm dialog appears only when history exists; ClearHistoryListener handles
			// the positive answer.
			if (records.size() > 0) {
				new AlertDialog.Builder(context).setMessage("\u662f\u5426\u6e05\u7a7a\u5386\u53f2\u8bb0\u5f55\uff1f")
						.setNegativeButton("\u5426", null)
						.setPositiveButton("\u662f", new ClearHistoryListener(this))
						.show();
			}
			break;
		case R.id.number:
			CallDialogUtil.showCallDialog(context, numberView.getText()
					.toString().trim());
			break;
		}

	}

	/**
	 * Hides all four panels so that the caller can make exactly one of them visible.
	 */
	final void hideResults() {
		searchBeforeLayout.setVisibility(View.GONE);
		searchAfterLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.GONE);
	}
}
