/*
 * A ClickableSpan that starts AgreementActivity from the stored context when its text is tapped.
 */
package com.dralevo.customerview;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dralevo.activity.AgreementActivity;

/**
 * The service agreement link: a tap opens AgreementActivity.
 */
public class ProtocolClickSpan extends ClickableSpan {

    final Context context;

    public ProtocolClickSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context needs to be an Activity for this
        // start to succeed.
        context.startActivity(new Intent(context, AgreementActivity.class));
    }
}
