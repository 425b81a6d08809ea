/*
 * Records which payment row was checked: on a check it stores the row position captured at bind
 * time in PayTypeAdapter's static selectedPosition and redraws, so getView leaves only that row
 * checked. Unchecks are ignored.
 */
package com.evvenex.b2b.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class PayTypeCheckListener implements OnCheckedChangeListener{

    final PayTypeAdapter adapter;
    
    private final int position;
    
    PayTypeCheckListener(PayTypeAdapter adapter, int position) {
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
