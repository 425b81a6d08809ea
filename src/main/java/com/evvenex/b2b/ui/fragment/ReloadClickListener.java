/*
 * Retries loading the user's information by calling the user fragment's loadUserInfo when the
 * dialog button is pressed.
 */
package com.evvenex.b2b.ui.fragment;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener {
    final UserFragment fragment;

    ReloadClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadUserInfo();
    }
}
