/*
 * Invite screen that shows the user's invite code and a share button, serving as the ToastView
 * that InviteInfoPresenter calls back. onCreate binds the views, fills in the code from UserInfo,
 * then starts fetchInvite. The presenter then drives onLoadStart, onLoadEnd or onNetworkError, and
 * showInviteMoney. Results from share screens are forwarded to the Tencent SDK, so
 * ShareHelper.listener receives the share outcome.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.customerview.SharePopup;
import com.dralevo.model.UserInfo;
import com.dralevo.presenter.InviteInfoPresenter;
import com.dralevo.share.ShareHelper;
import com.dralevo.view2.ToastView;
import com.tencent.tauth.Tencent;

public class MyQRcodeActivity extends TrackedActivity implements View.OnClickListener, ToastView {

    TextView inviteHintView, tipView, titleView, loadFailedView;
    TextView inviteCodeView;
    View rootView;
    View loadingView, startInviteButton, contentView;
    InviteInfoPresenter invitePresenter;

    @Override
    public void showInviteMoney(String msg) {

        // The title, the hint and the tip become visible only once the presenter supplies the
        // reward message; the message text goes into the hint view.
        titleView.setText("邀请他人填写以下邀请码 免费领 ");
        inviteHintView.setVisibility(View.VISIBLE);
        inviteHintView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        startInviteButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {
        // On a network error the content and the share button still appear, and the failure text
        // is added, so sharing stays possible.
        contentView.setVisibility(View.VISIBLE);
        startInviteButton.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed over whatever its codes, and Tencent.onActivityResultData handles
        // the ones that belong to the SDK.
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.start_invite:
                // The popup opens at the bottom of the inflated root view, which is kept in a
                // field so it can serve as the anchor.
                new SharePopup(this).showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand instead of by layout id so that rootView holds the root for anchoring
        // the share popup.
        rootView = View.inflate(this, R.layout.afetr_invite_layout, null);
        setContentView(rootView);
        findViewById(R.id.btn_back).setOnClickListener(this);
        startInviteButton = findViewById(R.id.start_invite);
        startInviteButton.setOnClickListener(this);
        inviteHintView = (TextView) findViewById(R.id.invite_offer);
        titleView = (TextView) findViewById(R.id.desOne);
        loadFailedView = (TextView) findViewById(R.id.desTwo);
        tipView = (TextView) findViewById(R.id.desThree);
        inviteCodeView = (TextView) findViewById(R.id.invite_code);
        // The code shown comes from UserInfo and does not depend on the presenter's fetch.
        inviteCodeView.setText(UserInfo.getUserInfo().getInvite_code());
        loadingView = findViewById(R.id.lay_loading);
        contentView = findViewById(R.id.lay_content);
        invitePresenter = new InviteInfoPresenter(this);
        invitePresenter.fetchInvite();
    }


}
