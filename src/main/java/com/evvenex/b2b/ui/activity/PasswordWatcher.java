/*
 * Text watcher for the code field. It shows the clear button while the field has text and hides it
 * when the field is empty. Unlike UsernameWatcher, it does not copy the text into the activity.
 */
package com.evvenex.b2b.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordWatcher implements TextWatcher {
    final UserLoginActivity activity;

    PasswordWatcher(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The field is read back directly rather than through s; both hold the same text.
        if (!activity.codeInput.getText().toString().isEmpty()) {
            activity.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            activity.clearCodeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
