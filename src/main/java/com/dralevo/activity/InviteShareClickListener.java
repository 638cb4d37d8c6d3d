/*
 * On click, copies the invite code to the clipboard through the invite activity; the code is
 * captured at construction and does not change afterwards.
 */
package com.dralevo.activity;

import android.view.View;

class InviteShareClickListener implements View.OnClickListener {

    final InviteActivity activity;
    final String code;

    InviteShareClickListener(InviteActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        activity.copyToClipboard(code);
    }
}
