/*
 * Handles taps on the left list by expanding the matching group in the right expandable list,
 * recording it as the pending group and scrolling to it.
 */
package com.evvenex.b2b.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class GroupClickListener implements AdapterView.OnItemClickListener {
    final CategoryFragment fragment;

    GroupClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The tapped left list position is used directly as the right list's group index, so both
        // lists must show categories in the same order.
        fragment.rightListView.expandGroup(position);
        fragment.pendingGroup = position;
        fragment.rightListView.setSelectedGroup(position);
    }
}
