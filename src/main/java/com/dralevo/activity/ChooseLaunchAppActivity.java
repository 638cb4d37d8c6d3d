/*
 * Lets the user fill three launch slots from a list of installed apps, working through
 * AppInfoPresenter and the AppInfoView callbacks. On create, the presenter first shows the saved
 * choices through the showSlot methods and then loads the app list. It reports loading through
 * onLoadStart, onLoadEnd and onNetworkError and hands the apps to showApps. Tapping a slot icon
 * asks the presenter to clear that slot. Each slot is a name, an icon and a mark, and the show and
 * clear callbacks update all three together. The list adapter is given the presenter itself.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.adapter.AppInfoAdapter;
import com.dralevo.model.AppInfo;
import com.dralevo.presenter.AppInfoPresenter;
import com.dralevo.view2.AppInfoView;

import java.util.List;

/**
 * 选择启动应用页面
 * 
 */
public class ChooseLaunchAppActivity extends TrackedActivity implements View.OnClickListener, AppInfoView {

	TextView slot1Name;
	TextView slot2Name;
	TextView slot3Name;

	ImageView slot1Icon;
	ImageView slot2Icon;
	ImageView slot3Icon;

	ImageView slot1Mark;
	ImageView slot2Mark;
	ImageView slot3Mark;

	ListView appListView;

	AppInfoAdapter appAdapter;

	View loadingView;
	View emptyView;
	View errorView;

	View retryButton;
	
	AppInfoPresenter presenter;
	
	/**
	 * Label a slot shows after it is cleared.
	 */
	String defaultLabel = "未设置";
	
	@Override
	public void showSlotOne(AppInfo app) {
		// Filling a slot makes its mark visible; clearing sets the mark INVISIBLE rather than
		// GONE, so the layout keeps its space.
		slot1Mark.setVisibility(View.VISIBLE);
		slot1Icon.setImageDrawable(app.icon);
		slot1Name.setText(app.appName);
	}

	@Override
	public void showApps(List<AppInfo> list) {
		// notifyDataSetChanged follows the data swap so the ListView redraws with the new list.
		appAdapter.setApps(list);
		appAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void showSlotTwo(AppInfo app) {
		slot2Mark.setVisibility(View.VISIBLE);
		slot2Icon.setImageDrawable(app.icon);
		slot2Name.setText(app.appName);
	}
	
	@Override
	public void onLoadStart() {
		// Shows only the loading view and hides the empty and error views.
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}
	
	@Override
	public void showSlotThree(AppInfo app) {
		slot3Mark.setVisibility(View.VISIBLE);
		slot3Icon.setImageDrawable(app.icon);
		slot3Name.setText(app.appName);
	}

	@Override
	public void onLoadEnd() {
		loadingView.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void clearSlotOne() {
		// Resets the slot to the default_head image and defaultLabel, and hides the mark.
		slot1Mark.setVisibility(View.INVISIBLE);
		slot1Icon.setImageResource(R.drawable.default_head);
		slot1Name.setText(defaultLabel);
	}

	@Override
	public void onNetworkError() {
		loadingView.setVisibility(View.GONE);
		// Shows only the error view, which holds up the retry path back to presenter.load().
		emptyView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void clearSlotTwo() {
		slot2Mark.setVisibility(View.INVISIBLE);
		slot2Icon.setImageResource(R.drawable.default_head);
		slot2Name.setText(defaultLabel);
	}
	
	@Override
	public void clearSlotThree() {
		slot3Mark.setVisibility(View.INVISIBLE);
		slot3Icon.setImageResource(R.drawable.default_head);
		slot3Name.setText(defaultLabel);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.slot1Icon:
			presenter.clearSlotOne();
			break;
		case R.id.slot2Icon:
			presenter.clearSlotTwo();
			break;
		case R.id.slot3Icon:
			presenter.clearSlotThree();
			break;
		case R.id.backButton:
			finish();
			break;
		case R.id.retryButton:
			presenter.load();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_choose_launch_app);

		loadingView = findViewById(R.id.progressBar);
		emptyView = findViewById(R.id.emptyLayout);
		errorView = findViewById(R.id.errorLayout);
		// A click on the retry button reloads the app list.
		retryButton = findViewById(R.id.retryButton);
		retryButton.setOnClickListener(this);
		
		slot1Name = (TextView) findViewById(R.id.slot1Name);
		slot2Name = (TextView) findViewById(R.id.slot2Name);
		slot3Name = (TextView) findViewById(R.id.slot3Name);

		slot1Icon = (ImageView) findViewById(R.id.slot1Icon);
		slot2Icon = (ImageView) findViewById(R.id.slot2Icon);
		slot3Icon = (ImageView) findViewById(R.id.slot3Icon);
		
		slot1Icon.setOnClickListener(this);
		slot2Icon.setOnClickListener(this);
		slot3Icon.setOnClickListener(this);

		slot1Mark = (ImageView) findViewById(R.id.slot1Mark);
		slot2Mark = (ImageView) findViewById(R.id.slot2Mark);
		slot3Mark = (ImageView) findViewById(R.id.slot3Mark);

		appListView = (ListView) findViewById(R.id.listView);
		
		findViewById(R.id.backButton).setOnClickListener(this);

		presenter = new AppInfoPresenter(this);
		
		// Restores the saved slots before the app list starts loading.
		presenter.showSavedAppInfos();
		presenter.load();
		
		// The adapter holds the presenter rather than this activity, so rows go to the presenter
		// directly.
		appAdapter = new AppInfoAdapter(presenter);
		appListView.setAdapter(appAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
