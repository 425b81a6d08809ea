/*
 * Opens the address change screen when the attached view is clicked, building the intent from the
 * category fragment's context and starting it through that fragment.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.evvenex.b2b.ui.activity.ChangeAddressActivity;

class AddressClickListener implements View.OnClickListener {
    final CategoryFragment fragment;

    AddressClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.context,
                ChangeAddressActivity.class);
        fragment.startActivity(intent);
    }
}
