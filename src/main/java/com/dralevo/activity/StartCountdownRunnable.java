/*
 * Runs on the main thread after a successful code request and locks the find-password send button.
 * It disables the button, greys its text and background, and starts a CodeCountDownTimer of 60000
 * ms that ticks every 1000 ms, so the countdown lasts 60 seconds. The new timer is stored on the
 * activity, replacing any earlier reference.
 */
package com.dralevo.activity;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.customerview.CodeCountDownTimer;

class StartCountdownRunnable implements Runnable {
	final SendCodeCallback callback;
	
	StartCountdownRunnable(SendCodeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		
		callback.runnable.activity.sendCodeButton.setEnabled(false);
        callback.runnable.activity.sendCodeButton.setTextColor(MyApp.getInstance().getResources().getColor(R.color.skateboard_customer_text_color_hint));
        callback.runnable.activity.sendCodeButton.setBackgroundResource(R.drawable.user_register_bt_get_code_gray);
        callback.runnable.activity.countDownTimer = new CodeCountDownTimer(60000L, 1000L, callback.runnable.activity.sendCodeButton, callback.runnable.activity.sendCodeButton);
        callback.runnable.activity.countDownTimer.start();
	}
}
