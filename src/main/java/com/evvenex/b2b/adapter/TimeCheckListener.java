/*
 * Records the checked day option: when a button turns checked it stores the bound row position in
 * TimeAdapter's static selectedPosition and redraws, which checks only that row and refreshes the
 * chosen time. Unchecks do nothing.
 */
package com.evvenex.b2b.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class TimeCheckListener implements OnCheckedChangeListener{

    final TimeAdapter adapter;
    
    private final int position;
    
    TimeCheckListener(TimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            adapter.selectedPosition = position;                    
            adapter.notifyDataSetChanged();
        }
    }
}
