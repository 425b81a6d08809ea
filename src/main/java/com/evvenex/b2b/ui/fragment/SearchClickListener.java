/*
 * Opens the search screen when the attached view is clicked, using the category fragment's context
 * for the intent and the fragment to start the activity.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    SearchClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.context, SearchActivity.class);
        fragment.startActivity(intent);

    }
}
