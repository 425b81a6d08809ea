/*
 * Shows the current shop's goods by brand in two panes that share categoryList: a left list of
 * groups and a right expandable list with a pinned header. With no saved shop id it shows only the
 * empty layout; otherwise it shows a loading dialog and starts ProductListLoader on a thread, with
 * updateHandler for its results. As the right list scrolls, updateHeader names the first visible
 * group and moves the left highlight to match. Showing the fragment again jumps to the brand saved
 * in preferences.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.ui.activity.GoodsDetailsActivity;
import com.evvenex.b2b.adapter.CategoryAdapter;
import com.evvenex.b2b.adapter.MerchantGoodsAdapter;
import com.evvenex.b2b.model.CategoryGroup;
import com.evvenex.b2b.model.Goods;
import com.evvenex.b2b.common.util.BaseSharedPreferences;
import com.evvenex.b2b.common.util.LoadingAnimationDialog;
import com.evvenex.b2b.u.widget.PinnedHeaderExpandableListView;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements ExpandableListView.OnChildClickListener,ExpandableListView.OnGroupClickListener ,PinnedHeaderExpandableListView.OnHeaderUpdateListener{
	Context context;
	ArrayList<CategoryGroup> categoryList;
	private ListView leftListView;
	CategoryAdapter leftAdapter;
	PinnedHeaderExpandableListView rightListView;
	MerchantGoodsAdapter rightAdapter;
	Thread loadThread;
	LoadingAnimationDialog loadingDialog;
	public static ArrayList<Goods> goodsCategories = new ArrayList<Goods>();
	int shopId = 0;
	private TextView chooseAddressView;
	private LinearLayout emptyLayout,goodsLayout;
	BaseSharedPreferences preferences;
	/**
	 * False asks the next onResume to jump to the saved brand; onHiddenChanged sets it false when
	 * the fragment is shown, and onResume sets it back to true.
	 */
	private boolean firstLoad = true; 
	/**
	 * Lowest group updateHeader may highlight on its next call; each call resets it to -1, so only
	 * a value set before the call has an effect.
	 */
	int pendingGroup = 0;
	private int selectedGroup = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		context = this.getActivity();
		categoryList = new ArrayList<CategoryGroup>();
		preferences = BaseSharedPreferences.getInstance(context);
		shopId = preferences.getShopId();
		
		View view = inflater.inflate(R.layout.fragment2, container, false);
		
		loadingDialog = new LoadingAnimationDialog(context, false);
		
		// 选择商铺,商品列表所在的布局
		emptyLayout = (LinearLayout)view.findViewById(R.id.productListNull);
		goodsLayout = (LinearLayout)view.findViewById(R.id.pruductList);
		// 转向选择地址页面
		chooseAddressView = (TextView)view.findViewById(R.id.chooseAddress);
		chooseAddressView.setOnClickListener(new AddressClickListener(this));
		
		leftListView = (ListView) view.findViewById(R.id.myLeftListView);
		leftAdapter = new CategoryAdapter(context, categoryList);
		leftListView.setAdapter(leftAdapter);
		leftListView.setOnItemClickListener(new GroupClickListener(this));

		rightListView = (PinnedHeaderExpandableListView) view
				.findViewById(R.id.myRightListView);
		rightAdapter = new MerchantGoodsAdapter(context, categoryList);

		rightListView.setAdapter(rightAdapter);
		refreshView();
		bindSearchView(view);
		return view;
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(hidden==false){
			this.firstLoad = hidden;
		}
		// Called directly because show and hide through a fragment transaction don't resume the
		// fragment; it also runs when the fragment is hidden.
		onResume();
	}


	@Override
	public void onResume() {
		super.onResume();
		if (!firstLoad) {
			int position = rightAdapter.findGroupPosition(preferences.getSelectedBrand());
			rightListView.setSelectedGroup(position);
			firstLoad = true;
		}else if(GoodsDetailsActivity.productMissing ){
			categoryList.clear();
			refreshView();
		}else{
			rightAdapter.notifyDataSetChanged();
		}
	}


	private void refreshView() {
		if(shopId == 0){
			emptyLayout.setVisibility(View.VISIBLE);
			goodsLayout.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.GONE);
			goodsLayout.setVisibility(View.VISIBLE);
			
			loadingDialog.show();

			// A thread starts only while loadThread is null, so later calls show the dialog
			// without starting a second loader.
			if (loadThread == null) {
				loadThread = new Thread(productListLoader);
				loadThread.start();
			}
		}
		
	}

	private void bindSearchView(View view) {
		LinearLayout editText = (LinearLayout)view.findViewById(R.id.search_edit);
		editText.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * Installs the header and child-click listeners, drops the group indicator, then expands
	 * groups 0 through length - 1 so every child is listed.
	 */
	void expandGroups(int length) {
		rightListView.setOnHeaderUpdateListener(this);
		rightListView.setOnChildClickListener(this);
		rightListView.enablePinnedHeader(this, true);
		rightListView.setGroupIndicator(null);
		for (int i = 0; i < length; i++) {
			rightListView.expandGroup(i);
		}
	}

	@Override
	public View createHeaderView() {
		View header = getActivity().getLayoutInflater().inflate(R.layout.merchants_header_item, null);
		header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return header;
	}

	@Override
	public void updateHeader(View headerView, int firstVisibleGroupPos) {
		if(firstVisibleGroupPos <= 0){
			firstVisibleGroupPos = 0;
		}
		((TextView) headerView.findViewById(R.id.header))
				.setText(((CategoryGroup) rightAdapter.getGroup(firstVisibleGroupPos)).getName());
		
		// A pending pick wins when it lies below the first visible group: with pendingGroup 5 and
		// group 3 at the top, row 5 is highlighted; pendingGroup -1 never wins.
		if(firstVisibleGroupPos < pendingGroup){
			firstVisibleGroupPos = pendingGroup;
		}
		
		switchLeftSelection(selectedGroup, firstVisibleGroupPos);
		selectedGroup = firstVisibleGroupPos;
		pendingGroup = -1;
	}
	
	
	private void switchLeftSelection(int prePosition, int position) {
		View preView = getListItemView(selectedGroup, leftListView);
		View view = getListItemView(position, leftListView);
		// Off-screen rows come back from getListItemView as fresh adapter views, so these colours
		// only show on rows currently on screen.
		preView.setBackgroundColor(context.getResources().getColor(R.color.color_F0));
		view.setBackgroundResource(R.drawable.left_type_bg);
		
		int bottom = leftListView.getLastVisiblePosition();
		int top = leftListView.getFirstVisiblePosition();
		
		// Scrolls the left list only when the target is at or past either visible edge: with rows
		// 3 to 9 visible, position 9 or 3 selects it and position 6 leaves the list still.
		if(position >= bottom){
			leftListView.setSelection(position);
		}else if(top >= position){
			leftListView.setSelection(position);
		}
		
		leftAdapter.setSelectedPosition(position);
	}
	
	// 取得指定位置的条目视图, 不在可见范围内时由适配器生成
	public View getListItemView(int position, ListView listV){
		int first =  listV.getFirstVisiblePosition();
	    // Example: first visible 4 with 6 children gives last 9, so position 7 returns child 3;
	    // position 12 gets a new view from the adapter.
	    int last = first + listV.getChildCount() -1 ;
	    View view = null;
	    if(position >= first && position <= last){
	    	view = listV.getChildAt(position - first);
	    }else{
	    	ListAdapter adapter = listV.getAdapter();
	    	view = adapter.getView(position, null, listV);
	    }
		return view;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		leftAdapter.setSelectedPosition(groupPosition);
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		leftAdapter.setSelectedPosition(groupPosition);
		return false;
	}
	
	// 开启线程加载菜品列表
	Runnable productListLoader = new ProductListLoader(this);
	
	// 菜品列表加载完成之后发起的Handler
	Handler updateHandler = new ProductListHandler(this);
	
	
	// 绑定商品品类,商品品类即商品的商家
	void bindGoodsCategories(ArrayList<Goods> goods) {
		// 清空所有分类
		categoryList.clear();
		// Each new group is appended, so its size equals count at that moment and the group always
		// gets its first item: group one at size 1, group two at size 2.
		int count = 1;
		// 遍历加载好的商品列表, 1.取得商品所属分类id, 如果未加入, 加入分类列表; 2.加入相应分类的菜品下
		for(int i= 0 ; i < goods.size(); i++){
			Goods item = goods.get(i);
			boolean flag = false;
			for(int j = 0 ; j < categoryList.size(); j++){
				// Goods are grouped by getBrandId(). The group name comes from the first item's
				// brand name.
				if (categoryList.get(j).getId() == item.getBrandId()) {
					categoryList.get(j).addItem(item);
					flag = true;
					break;
				}
			}
			if(flag == false){
				CategoryGroup group = new CategoryGroup(item.getBrandId(),item.getBrandName());
				categoryList.add(group);
				if (categoryList.size() == count) {
					categoryList.get(count-1).addItem(item);
					count++;
				}
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The selected brand is kept only while the fragment is in the foreground.
		preferences.clearPreferences(BaseSharedPreferences.selectedBrandPreferenceName);
	}
}
