/*
 * Puts the registration screen's send-code button into its waiting state and starts a 60-second
 * CodeCountDownTimer on it. It reaches the activity through RegistSendCodeCallback.parent, which
 * is a SendCodeRequestRunnable, and that runnable's activity field. It runs on MyApp.mainHandler
 * only after the server has accepted the send-code request.
 */
package com.dralevo.activity;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.CodeCountDownTimer;

class RegistCountdownRunnable implements Runnable {

    final RegistSendCodeCallback parent;
    RegistCountdownRunnable(RegistSendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Disabled so no second code can be requested during the countdown. It is greyed out to
        // match.
        parent
                .parent.activity
                .sendCodeButton
                .setEnabled(false);
        parent
                .parent.activity
                .sendCodeButton
                .setTextColor(MyApp
                        .getInstance()
                        .getResources()
                        .getColor(R.color.text_black_login_eye));
        // Both colour and background change here; CodeCountDownTimer's onFinish sets only the text
        // and the enabled state.
        parent
                .parent.activity
                .sendCodeButton
                .setBackgroundResource(R.drawable.gray_button_corners_border_background);
        // 60000 ms total with 1000 ms ticks gives 60 ticks. The send button is passed for both
        // view arguments, and the timer is kept on the activity.
        parent.parent.activity.countDownTimer = new CodeCountDownTimer(60000, 1000,
                parent
                        .parent.activity
                        .sendCodeButton, parent
                .parent.activity
                .sendCodeButton);
        // The timer is stored on the activity before it starts, so the activity holds the running
        // timer through countDownTimer.
        parent.parent.activity
                .countDownTimer
                .start();
    }
}
