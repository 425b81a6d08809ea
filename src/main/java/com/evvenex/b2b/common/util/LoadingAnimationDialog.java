/*
 * Wraps a Dialog that shows a looping frame animation centred on screen. The constructor builds it
 * and starts the animation, and show and dismiss then only change its visibility.
 */
package com.evvenex.b2b.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.evvenex.b2b.res.R;

/**
 * 自定义的显示等待的Dialog
 */
public class LoadingAnimationDialog {
	
    private Dialog dialog = null; 
    
    public LoadingAnimationDialog(Context context,
    		boolean canceledOnTouchOutside) { 
    	initDialog(context,canceledOnTouchOutside);
    }
    
    /**
     * Builds the dialog only while dialog is null, and always returns true. setCancelable(true)
     * lets the back key close it, while canceledOnTouchOutside governs taps outside.
     */
    private boolean initDialog(Context context, boolean canceledOnTouchOutside) {
        if(dialog == null){
	    	dialog = new Dialog(context, R.style.loadingDialog);           
	    	dialog.setContentView(R.layout.loadinganim); 
	    	dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
	    	dialog.setCanceledOnTouchOutside(canceledOnTouchOutside); 
	    	dialog.setCancelable(true);
	    	ImageView image = (ImageView)dialog.findViewById(R.id.loadingImage); 
	        // The loadingImage view's background in the layout must be an AnimationDrawable, or
	        // this cast throws ClassCastException.
	        AnimationDrawable animationDrawable = (AnimationDrawable)image.getBackground(); 
	        animationDrawable.start();         
	    } 
        return true;
    }

    public void show() {
    	if( dialog != null )
    		dialog.show();
    }

    public void dismiss() {
    	// No null check here. The constructor sets dialog before this can be called.
    	dialog.dismiss();
    }
}
