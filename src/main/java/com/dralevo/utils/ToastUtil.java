/*
 * Posting lets background threads show toasts, because Toast needs a thread with a Looper. The
 * application context means a toast does not depend on the screen that asked for it.
 */
package com.dralevo.utils;

import android.widget.Toast;

import com.dralevo.application.MyApp;

/**
 * Toasts that may be asked for from any thread: each one is posted to the main thread.
 */
public class ToastUtil {

	public static void show(String text) {
		showWithDuration(text, Toast.LENGTH_SHORT);
	}

	public static void showLong(String text) {
		showWithDuration(text, Toast.LENGTH_LONG);
	}

	public static void showWithDuration(final String text, final int duration) {
		MyApp.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MyApp.getInstance(), text, duration).show();
			}
		});
	}
}
