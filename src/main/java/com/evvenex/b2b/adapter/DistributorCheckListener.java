/*
 * Keeps a single checked radio button across distributor rows. When a button becomes checked, it
 * unchecks the previously selected button, found in the Activity by the view id that equals its
 * row position, then stores the new id and redraws the list.
 */
package com.evvenex.b2b.adapter;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;

class DistributorCheckListener implements OnCheckedChangeListener{

    final DistributorAdapter adapter;
    
    DistributorCheckListener(DistributorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (adapter.selectedId != -1) {
                // The cast needs the adapter's context to be an Activity; if no view with that id
                // is on screen the lookup gives null and the uncheck is skipped.
                RadioButton radioButton = (RadioButton)((Activity)adapter.context).findViewById(adapter.selectedId);
                if (radioButton != null) {
                    radioButton.setChecked(false);
                }
            }
            // The button id is its row position, so selectedId now names the row that getView will
            // check.
            adapter.selectedId = buttonView.getId();
            adapter.notifyDataSetChanged();
        }
    }
}
