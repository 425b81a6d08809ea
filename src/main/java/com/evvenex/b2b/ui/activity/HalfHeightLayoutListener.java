package com.evvenex.b2b.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class HalfHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CompleteOrderActivity activity;

    HalfHeightLayoutListener(CompleteOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.timerLayout.getLayoutParams();
        // Runs on every global layout pass, keeping timerLayout at half of timerBg's current
        // height; the params are set only when that height changes, since setting them asks for
        // another layout pass.
        if (params.height != activity.timerBg.getHeight() / 2) {
            params.height = activity.timerBg.getHeight() / 2;
            activity.timerLayout.setLayoutParams(params);
        }
    }
}
