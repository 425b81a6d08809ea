/*
 * Checks whether the shared printer helper reports the connected status and, if not, opens
 * PrintSettingActivity for a result with request code 0 and shows a toast. When that screen
 * returns, this activity finishes. Exceptions from the helper are printed and otherwise ignored.
 */
package com.evvenex.b2b.ui.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;

import com.evvenex.b2b.res.R;
import com.evvenex.b2b.common.util.ToastUtil;

public class PrintActivity extends ListActivity {
	
	/**
	 * Static, so PrintSettingActivity reaches the same instance through
	 * PrintActivity.printerHelper; it starts null.
	 */
	public static com.zkc.helper.printer.e printerHelper = null;  
	
    @Override  
    protected void onCreate(Bundle savedInstanceState)   
    {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_print_items);  
        try {
			// status 3 means the printer is connected
			if( printerHelper.getStatus() != 3){
				Intent serverIntent = new Intent();  
				serverIntent.setClass(PrintActivity.this, PrintSettingActivity.class);        	
				startActivityForResult(serverIntent, 0); 
				ToastUtil.showToast(PrintActivity.this, "点击连接...");  
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }  
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        switch (requestCode) {   
        case 0:  
        	try {  
				int status = printerHelper.getStatus();
				// Both branches finish, so the settings screen's outcome does not change what
				// happens here.
				if( status != 3){  
					finish();  
				}else if( printerHelper.getStatus() == 3){  
					finish();  
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;  
    	// Request code 1 is accepted and ignored.
    	case 1:
    		break;
        } 
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
