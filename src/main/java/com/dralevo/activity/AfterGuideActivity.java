/*
 * Shows the post-guide screen, finishes it when the skip view is tapped, and queues a GuideTask on
 * the app-wide executor.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;

import com.dralevo.R;
import com.dralevo.application.MyApp;

public class AfterGuideActivity extends TrackedActivity implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.skip:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_after);
		findViewById(R.id.skip).setOnClickListener(this);
		
		// The task runs on the shared executor rather than here, and finishing this activity does
		// not cancel it.
		MyApp.getInstance().executorService.execute(new GuideTask(this));
	}
	
}
