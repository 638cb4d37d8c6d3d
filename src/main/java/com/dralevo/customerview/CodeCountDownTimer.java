/*
 * A CountDownTimer that writes the remaining whole seconds into textButton on each tick and, when
 * time runs out, shows the resend prompt again and re-enables button; the two may be the same
 * view.
 */
package com.dralevo.customerview;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down the SMS-code resend wait on textButton, and enables button again at the end.
 */
public class CodeCountDownTimer extends CountDownTimer {

    final Button textButton;
    final Button button;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, Button textButton, Button button) {
        super(millisInFuture, countDownInterval);
        this.textButton = textButton;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59400 ms left shows 59.
        textButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textButton.setText("重新获取验证码");
        button.setEnabled(true);
    }
}
