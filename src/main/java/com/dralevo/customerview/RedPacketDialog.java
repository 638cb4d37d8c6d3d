/*
 * A dialog with no title that offers a red packet. The open button starts a claim through
 * IncomePresenter.claimRedPacket and stays disabled until show() or showError enables it again.
 * The other button closes the dialog. Each show() resets the greeting, so an earlier failure text
 * does not carry over.
 */
package com.dralevo.customerview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.presenter.IncomePresenter;

/**
 * The red packet offer. Opening it claims the packet through the presenter, whose answer reaches
 * the home screen (the amount in a MessageDialog, or showError here).
 */
public class RedPacketDialog extends Dialog implements View.OnClickListener {

    final IncomePresenter presenter;
    final TextView textView;
    final View openButton;

    public RedPacketDialog(Activity activity, IncomePresenter presenter) {
        super(activity);
        this.presenter = presenter;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_red_packet);
        textView = (TextView) findViewById(R.id.red_packet_text);
        openButton = findViewById(R.id.red_packet_open);
        openButton.setOnClickListener(this);
        findViewById(R.id.red_packet_close).setOnClickListener(this);
    }

    @Override
    public void show() {
        textView.setText("恭喜发财，大吉大利");
        openButton.setEnabled(true);
        super.show();
    }

    public void showError() {
        textView.setText("红包领取失败，请重试");
        // Re-enabling the button lets the user try the claim again inside the same open dialog.
        openButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.red_packet_open) {
            // Disabling the button first keeps a second tap from starting a second claim while the
            // first is running.
            openButton.setEnabled(false);
            textView.setText("正在领取…");
            presenter.claimRedPacket();
        } else {
            // Only the close button reaches this branch, because it and the open button are the
            // only views given this listener.
            dismiss();
        }
    }
}
