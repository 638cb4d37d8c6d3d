/*
 * A Dialog fixed to the bottom edge of the screen, whose window spans the full width and takes the
 * height of its content.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the caller's view at the bottom of the screen, full width, in the given theme.
 */
public class LoginDialog extends Dialog {

    public LoginDialog(Activity activity, View view, int theme) {
        super(activity, theme);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
