/*
 * Applies loader results on the thread whose looper it was created on, because the default Handler
 * constructor binds to the creating thread's looper. It first merges the sent list into the
 * activity's data. It then updates views by msg.what: 1 refreshes the city adapter or shows a
 * failure toast, while 2 and 3 show or hide the search result areas based on siteArray. Each
 * handled case dismisses the loading dialog and clears the activity's dataThread reference.
 */
package com.evvenex.b2b.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evvenex.b2b.common.util.ListViewUtil;
import com.evvenex.b2b.common.util.ToastUtil;
import com.evvenex.b2b.model.OrderDetail;

import java.util.ArrayList;

class AddressResultHandler extends Handler {
	ChangeAddressActivity activity;

	AddressResultHandler(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loader's list, or null when it has none to show: the shown lists change only here.
		ArrayList<OrderDetail> items = (ArrayList<OrderDetail>) msg.obj;
		// City results are appended without clearing first. Site results replace searchItems only
		// when a list was sent, so a null list leaves the old items in place.
		if (msg.what == 1) {
			activity.openCityItems.addAll(items);
		} else if (items != null) {
			activity.searchItems.clear();
			activity.searchItems.addAll(items);
		}
		switch (msg.what) {
			case 1:{
				// The check runs after appending, so an empty total counts as a failed lookup.
				if (activity.openCityItems.size() > 0) {
					activity.openCityAdapter.notifyDataSetChanged();
				}
				else {
					ToastUtil.showToast(activity, "已开通城市查询失败。");
				}
				activity.loadingDialog.dismiss();
				activity.dataThread = null;
				break;
			}
			case 2: {
				// siteArray is non-null only when this request succeeded.
				if (activity.siteArray != null) {
					activity.searchTrue.setVisibility(View.VISIBLE);
					activity.searchFalse.setVisibility(View.GONE);
					activity.searchLayout.setVisibility(View.VISIBLE);
					activity.searchAdapter.notifyDataSetChanged();
					ListViewUtil.fixListViewHeight(activity.searchListView);
				} else {
					ToastUtil.showToast(activity, "定位获取小区失败");
				}
				activity.searchAdapter.notifyDataSetChanged();
				activity.loadingDialog.dismiss();
				activity.dataThread = null;
				break;
			}
			case 3: {
				// When siteArray is null, this case changes no views and shows no toast.
				if (activity.siteArray != null) {
					if (activity.siteArray.length() > 0) {
						activity.searchTrue.setVisibility(View.VISIBLE);
						activity.searchFalse.setVisibility(View.GONE);
						activity.searchLayout.setVisibility(View.VISIBLE);
						activity.searchAdapter.notifyDataSetChanged();
						ListViewUtil.fixListViewHeight(activity.searchListView);
					} else if (activity.siteArray.length() == 0) {
						activity.searchTrue.setVisibility(View.GONE);
						activity.searchFalse.setVisibility(View.VISIBLE);
						activity.searchLayout.setVisibility(View.GONE);
					}
					activity.searchAdapter.notifyDataSetChanged();
				}
				activity.loadingDialog.dismiss();
				activity.dataThread = null;
				break;
			}
			default: break;
		}
	}
}
