/*
 * Shows a new-user task summary from a NewpersonTaskBean passed as the "item" parcelable: a total
 * plus three rows (share, dget, vtask), each with its reward text and either a done icon or an
 * arrow. Each of the three sub buttons leads to showUnlockTipDialog, which either shows a toast or
 * opens a tip dialog depending on a stored preference flag.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.model.NewpersonTaskBean;
import com.dralevo.utils.ToastUtil;

public class NewpersonTaskActivity extends TrackedActivity implements OnClickListener {

	ImageView shareRightIcon;
	ImageView shareDoneIcon;
	ImageView dgetRightIcon;
	ImageView dgetDoneIcon;
	ImageView vtaskRightIcon;
	ImageView vtaskDoneIcon;
	TextView totalView;
	TextView detailTotalView;
	TextView shareTitleView;
	TextView shareMoneyView;
	TextView dgetTitleView;
	TextView dgetMoneyView;
	TextView vtaskTitleView;
	TextView vtaskMoneyView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newperson_task);

		findViewById(R.id.back).setOnClickListener(this);

		findViewById(R.id.sub_left).setOnClickListener(this);
		findViewById(R.id.sub_center).setOnClickListener(this);
		findViewById(R.id.sub_right).setOnClickListener(this);
		
		
		// Both the extras and the "item" parcelable must be present, since item is dereferenced
		// below; newIntent is the builder that sets it.
		NewpersonTaskBean item = getIntent().getExtras().getParcelable("item");
		totalView = (TextView) findViewById(R.id.mon);
		detailTotalView = (TextView) findViewById(R.id.detailmon);
		shareRightIcon = (ImageView) findViewById(R.id.f_right);
		shareDoneIcon = (ImageView) findViewById(R.id.f_done);
		shareTitleView = (TextView) findViewById(R.id.title_share);
		shareMoneyView = (TextView) findViewById(R.id.money_share);
		dgetRightIcon = (ImageView) findViewById(R.id.s_right);
		dgetDoneIcon = (ImageView) findViewById(R.id.s_done);
		dgetTitleView = (TextView) findViewById(R.id.title_yjs);
		dgetMoneyView = (TextView) findViewById(R.id.money_yjs);
		vtaskRightIcon = (ImageView) findViewById(R.id.t_right);
		vtaskDoneIcon = (ImageView) findViewById(R.id.t_done);
		vtaskTitleView = (TextView) findViewById(R.id.title_yyt);
		vtaskMoneyView = (TextView) findViewById(R.id.money_yyt);
		
		// The same total fills both the header and the detail field.
		totalView.setText(item.total);
		detailTotalView.setText(item.total);
		shareMoneyView.setText(item.getFirst_share_money());
		// Row rule: when the flag is true the arrow is hidden and the done icon stays; when it is
		// false the done icon is hidden, the arrow is shown and the title turns #0c0c0c.
		if (item.isFirst_share()) {
			shareRightIcon.setVisibility(View.GONE);
		} else {
			shareDoneIcon.setVisibility(View.GONE);
			shareRightIcon.setVisibility(View.VISIBLE);
			shareTitleView.setTextColor(Color.parseColor("#0c0c0c"));
		}

		// Same rule as the share row, driven by isFirst_dget().
		dgetMoneyView.setText(item.getFirst_dget_money());
		if (item.isFirst_dget()) {
			dgetRightIcon.setVisibility(View.GONE);
		} else {
			dgetDoneIcon.setVisibility(View.GONE);
			dgetRightIcon.setVisibility(View.VISIBLE);
			dgetTitleView.setTextColor(Color.parseColor("#0c0c0c"));
		}

		// Same rule again, driven by isFirst_vtask().
		vtaskMoneyView.setText(item.getFirst_vtask_money());
		if (item.isFirst_vtask()) {
			vtaskRightIcon.setVisibility(View.GONE);
		} else {
			vtaskDoneIcon.setVisibility(View.GONE);
			vtaskRightIcon.setVisibility(View.VISIBLE);
			vtaskTitleView.setTextColor(Color.parseColor("#0c0c0c"));
		}
	}
	
	/**
	 * The bean travels as a Parcelable under "item", the key onCreate reads it back with.
	 */
	public static Intent newIntent(Context context, NewpersonTaskBean item) {
		Intent intent = new Intent(context, NewpersonTaskActivity.class);
		intent.putExtra("item", item);
		return intent;
	}
	
	/**
	 * Reads the default preferences through the application context. When
	 * "noviceFromNerpersonActivityFinished" is true, only a toast is shown. Otherwise the tip
	 * dialog opens: confirm starts the novice lock screen, cancel just closes it. The key's spelling must match wherever it
	 * is written.
	 */
	public void showUnlockTipDialog() {
		Context context = MyApp.getInstance();
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean needUnlockActivityFinished = preferences.getBoolean(
				"noviceFromNerpersonActivityFinished", false);
		if (needUnlockActivityFinished) {
			ToastUtil.showWithDuration("请在锁屏解锁页面完成此任务", Toast.LENGTH_SHORT);
		} else {
			View tip = View.inflate(this, R.layout.dialog_novice_unlcok_tip,
					null);
			final AlertDialog dlg = new AlertDialog.Builder(this).create();
			// Confirm and cancel use separate listener classes, each given this activity and the
			// dialog.
			tip.findViewById(R.id.tip_confirm).setOnClickListener(
					new NewpersonTaskConfirmListener(this, dlg));
			tip.findViewById(R.id.tip_cancel).setOnClickListener(
					new NewpersonTaskDismissListener(this, dlg));
			// show() comes before setContentView so the tip view replaces the AlertDialog's
			// default content instead of being replaced by it.
			dlg.show();
			dlg.setContentView(tip);
		}
	}


	@Override
	public void onClick(View v) {
		// All three sub buttons share one action, so which row was tapped makes no difference.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.sub_left:
			showUnlockTipDialog();
			break;
		case R.id.sub_center:
			showUnlockTipDialog();
			break;
		case R.id.sub_right:
			showUnlockTipDialog();
			break;
		}
	}
}
