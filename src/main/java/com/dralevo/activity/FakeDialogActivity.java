/*
 * Shows a dialog over an empty layout. The dialog ignores outside touches, and its key events and
 * accept button go to FakeDialogKeyListener and FakeDialogCloseClickListener, both holding this
 * activity and the dialog. The "miui_v" extra picks the message text.
 */
package com.dralevo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;

public class FakeDialogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_empty);

        String miui = getIntent().getExtras().getString("miui_v");

        AlertDialog dialog;
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new FakeDialogKeyListener(this, dialog));
        // The content is set after show() because AlertDialog builds its own layout when first
        // shown.
        dialog.show();

        View view = View.inflate(this, R.layout.dialog_floatwindow, null);

        TextView messageView = (TextView) view.findViewById(R.id.message);

        // Comparing on the literal handles a missing "miui_v" value. Any value other than "V5"
        // keeps the layout's default message.
        if("V5".equals(miui)){
            messageView.setText("第一步.进入 【自启动应用管理】\n第二步.点击【手动添加启动应用】\n第三步.找到滑板鞋，点击【允许】");
        }

        view.findViewById(R.id.accept).setOnClickListener(new FakeDialogCloseClickListener(this, dialog));

        dialog.setContentView(view);
    }
}
