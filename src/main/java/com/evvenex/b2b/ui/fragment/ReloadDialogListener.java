/*
 * Handles the reload button on the failed-load dialog. It shows the loading dialog again and
 * restarts the shared product list loader on a new thread.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {
    final ProductListHandler handler;

    ReloadDialogListener(ProductListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.fragment.loadingDialog.show();
        // ProductListHandler clears loadThread on each completion, so a new thread starts only
        // when no load is running. The loading dialog, however, is shown either way.
        if (handler.fragment.loadThread == null) {
            handler.fragment.loadThread = new Thread(
                    handler.fragment.productListLoader);
            handler.fragment.loadThread.start();
        }
    }
}
