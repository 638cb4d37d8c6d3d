/*
 * A dialog with no title, showing a header, a text and a close button. show(header, text) fills
 * both fields before showing, so one instance can be reused for each new message.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dralevo.R;

/**
 * Shows a message (a push message, or the red packet's amount and text) until the user closes it.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    final TextView headerView;
    final TextView textView;

    public MessageDialog(Activity activity) {
        super(activity);
        // requestWindowFeature must come before setContentView; Android throws once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        headerView = (TextView) findViewById(R.id.message_header);
        textView = (TextView) findViewById(R.id.message_text);
        findViewById(R.id.message_close).setOnClickListener(this);
    }

    public void show(String header, String text) {
        headerView.setText(header);
        textView.setText(text);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
