/*
 * Handles the loader's completion message on the handler's thread. It clears the running-load
 * marker, hides the loading dialog and redraws both lists. If no categories arrived, it asks
 * whether to reload. Otherwise it adds a footer, expands the groups and selects the saved brand's
 * group.
 */
package com.evvenex.b2b.ui.fragment;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.evvenex.b2b.res.R;

class ProductListHandler extends Handler {
    final CategoryFragment fragment;

    ProductListHandler(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // ReloadDialogListener starts a new loader thread only while this field is null, so
        // clearing it here allows another load.
        fragment.loadThread = null;
        fragment.loadingDialog.dismiss();
        fragment.rightAdapter.notifyDataSetChanged();
        fragment.leftAdapter.notifyDataSetChanged();
        if (fragment.categoryList.size() == 0) {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("提示")
                    .setMessage("数据加载失败,是否重新加载?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("重新加载",
                            new ReloadDialogListener(this)).show();
        } else {

            View footerView = LayoutInflater.from(fragment.context).inflate(
                    R.layout.fragment2_footer, null);
            fragment.rightListView.addFooterView(footerView);
            fragment.expandGroups(fragment.categoryList.size());

            // The saved brand id is turned into a group position by the right adapter, and that
            // position is then used to scroll the list.
            int position = fragment.rightAdapter.findGroupPosition(fragment.preferences
                    .getSelectedBrand());
            fragment.rightListView.setSelectedGroup(position);
        }
    }
}
