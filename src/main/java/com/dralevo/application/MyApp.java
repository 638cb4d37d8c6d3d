/*
 * Application subclass that publishes itself as a static singleton when created and starts the
 * background service. It lazily caches the display metrics that feed the dp-to-pixel and
 * screen-size helpers. Logout toasts on the main handler, invalidates the stored user info and
 * restarts at the welcome screen in a fresh task.
 */
package com.dralevo.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dralevo.activity.Welcome;
import com.dralevo.model.UserInfo;
import com.dralevo.service.DraleVoService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApp extends Application {

	public static Handler mainHandler = new Handler();
	public ExecutorService executorService = Executors.newCachedThreadPool();
	private static MyApp instance;

	public static MyApp getInstance() {
		return instance;
	}

	DisplayMetrics displayMetrics;

	/**
	 * The cast truncates toward zero, so with density 2.75, 10 dp gives 27 px.
	 */
	public int dpToPx(int dp) {
		return (int) (dp * getDensity());
	}

	public int getScreenHeight() {
		return getDisplayMetrics().heightPixels;
	}

	public Float getDensity() {
		return getDisplayMetrics().density;
	}

	public int getScreenWidth() {
		return getDisplayMetrics().widthPixels;
	}

	/**
	 * Synchronized so concurrent first calls fill one cached instance. The metrics are read only
	 * when the field is null, so later display changes such as rotation are not picked up.
	 */
	public synchronized DisplayMetrics getDisplayMetrics() {
		if (displayMetrics == null) {
			displayMetrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(displayMetrics);
		}
		return displayMetrics;
	}

	public void logout() {
		MyApp.mainHandler.post(new LogoutTask());

		UserInfo.invalidUserInfo();

		Intent intent = new Intent(this, Welcome.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// An Application context can only start an activity with NEW_TASK. Adding CLEAR_TASK
		// empties the back stack, so the user cannot navigate back into logged-in screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);// 代表把之前的Task清理掉
		startActivity(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned here, so getInstance() returns null until the application has been created.
		instance = this;
		startService(new Intent(this, DraleVoService.class));
	}
}
