package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for the phone field. It toggles the clear button with the field's emptiness, and
 * after each change it stores the trimmed phone number in activity.phone, which LoginRequestTask
 * sends.
 */
class UsernameWatcher implements TextWatcher {
    final UserLoginActivity activity;

    UsernameWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (!activity.phoneInput.getText().toString().isEmpty()) {
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift when the field
            // empties.
            activity.clearPhoneButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed here, so " 138 " is stored as "138".
        activity.phone = activity.phoneInput.getText().toString()
                .trim();
    }
}
