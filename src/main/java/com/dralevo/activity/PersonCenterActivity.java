/*
 * The presenter pushes its results back through the MessageView callbacks. On every resume the
 * balance is requested again, the indicator is redrawn and the activity registers with
 * TaskManagerNotifier under the key "PersonCenterActivity"; onDestroy removes that key.
 * refreshAvatar redraws the indicator through the same notifier call that onResume uses.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.presenter.UserInfoPresenter;
import com.dralevo.utils.AvatarListener;
import com.dralevo.utils.TaskManagerNotifier;
import com.dralevo.view2.MessageView;

/**
 * Profile hub. The presenter fills the invite code and balance, the avatar carries the task
 * indicator, and each row opens another account screen.
 */
public class PersonCenterActivity extends TrackedActivity implements
		OnClickListener, MessageView, AvatarListener {

	TextView inviteCodeView;
	TextView balanceView;
	ImageView taskIndicator;
	UserInfoPresenter presenter;

	/**
	 * Fills the invite code field; showBalance below fills the balance field.
	 */
	@Override
	public void showInviteCode(String text) {
		inviteCodeView.setText(text);
	}

	@Override
	public void showBalance(String text) {
		balanceView.setText(text);
	}

	@Override
	public void refreshAvatar() {
		TaskManagerNotifier.getInstance().updateIndicator(taskIndicator);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child returning result code 20150929 closes this screen as well; the request code is
		// not checked, and only settings is started for a result here.
		switch (resultCode) {
		case 20150929:
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tixian:
			startActivity(new Intent(this, MyAccountActivity.class));
			break;
		case R.id.erweima:
			startActivity(new Intent(this, MyQRcodeActivity.class));
			break;
		case R.id.shouyi:
			startActivity(new Intent(this, IncomeDetailActivity.class));
			break;
		case R.id.duihuan:
			startActivity(new Intent(this, ExchangeActivity.class));
			break;
		case R.id.task_manager:
			startActivity(TaskManageActivity.newIntent(this));
			break;
		case R.id.activity_board:
			startActivity(new Intent(this, ActivityBoardActivity.class));
			break;
		case R.id.settings:
			startActivityForResult(new Intent(this, SettingsActivity.class), 1);
			break;
		case R.id.about:
			startActivity(AboutActivity.createIntent(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personcenter);
		// Ids don't match contents: R.id.name shows the invite code, R.id.phone the balance and
		// R.id.avatar the task indicator.
		inviteCodeView = (TextView) findViewById(R.id.name);
		balanceView = (TextView) findViewById(R.id.phone);
		taskIndicator = (ImageView) findViewById(R.id.avatar);

		findViewById(R.id.tixian).setOnClickListener(this);
		findViewById(R.id.erweima).setOnClickListener(this);
		findViewById(R.id.shouyi).setOnClickListener(this);
		findViewById(R.id.duihuan).setOnClickListener(this);
		findViewById(R.id.task_manager).setOnClickListener(this);
		findViewById(R.id.activity_board).setOnClickListener(this);
		findViewById(R.id.settings).setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);

		// The invite code is requested only once; the balance is requested here and again in every
		// onResume.
		presenter = new UserInfoPresenter(this);
		presenter.showInviteCode();
		presenter.showBalance();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TaskManagerNotifier.getInstance().removeListener("PersonCenterActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.showBalance();
		TaskManagerNotifier.getInstance().updateIndicator(taskIndicator);
		// Registration uses a fixed string key, the same one onDestroy removes; it runs on every
		// resume and is not undone in onPause.
		TaskManagerNotifier.getInstance()
				.addListener("PersonCenterActivity", this);
	}
}
