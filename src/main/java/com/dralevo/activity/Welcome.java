/*
 * Splash screen. onCreate initialises the push SDK, makes the status bar translucent, starts
 * DraleVoService, runs WelcomeNextRunnable on the app's executor and then shows the background
 * image. goToLogin posts WelcomeLoginRunnable after a fixed 1000 ms, and goToMain posts
 * WelcomeMainRunnable after the caller's delay, both on the main handler.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.igexin.sdk.PushManager;
import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.service.DraleVoService;

public class Welcome extends TrackedActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_activity);
		PushManager.getInstance().initialize(this.getApplicationContext());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		startService(new Intent(this, DraleVoService.class));
		MyApp.getInstance().executorService.execute(new WelcomeNextRunnable(this));
		// Catching Throwable also covers an OutOfMemoryError while decoding the image. A failure
		// is only printed and leaves the image empty, and the work started above is not affected.
		try {
			ImageView image = (ImageView) findViewById(R.id.welcome_image);
			Bitmap m =  BitmapFactory.decodeResource(getResources(), R.mipmap.welcome_background);
			image.setImageBitmap(m);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void goToLogin() {
		MyApp.mainHandler.postDelayed(new WelcomeLoginRunnable(this), 1000L);
	}
	
	public void goToMain(int delayMillis) {
		MyApp.mainHandler.postDelayed(new WelcomeMainRunnable(Welcome.this), delayMillis);
	}
}
