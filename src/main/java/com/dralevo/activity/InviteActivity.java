/*
 * Shows a user's invite earnings, reward rule, code and invite count, and lets them share a code,
 * open a cash-out popup or check invite records. The activity builds an InviteIncomePresenter with
 * itself as the FormView and asks it to load data on every resume. The FormView methods here fill
 * the text views and switch among the loading, error and content panes. All clicks go through one
 * onClick, which either acts locally or hands off to the presenter. Start it through createIntent,
 * because onCreate reads the "from" extra.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.dralevo.R;
import com.dralevo.customerview.CashPopupWindow;
import com.dralevo.presenter.InviteIncomePresenter;
import com.dralevo.share.ShareHelper;
import com.dralevo.view2.FormView;
import com.tencent.tauth.Tencent;

public class InviteActivity extends TrackedActivity implements View.OnClickListener, FormView {
    TextView earningsText;
    TextView ruleText;
    TextView codeText;
    TextView countText;
    View loadingView;
    View errorView;
    View contentView;
    InviteIncomePresenter presenter;
    String source;

    /**
     * Stores the caller tag under "from"; onCreate reads it back, and the value "maintabactivity"
     * hides the back button.
     */
    public static Intent createIntent(Context context, String from) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    public void showInviteCount(String count) {
        countText.setText(count);
    }

    @Override
    public void showSharePopup(String code) {
        // The dialog is shown before its content is replaced, because AlertDialog installs its own
        // layout when it is first shown and would otherwise overwrite the inflated popup.
        final AlertDialog alert = new AlertDialog.Builder(InviteActivity.this).create();
        alert.show();
        final View popView = View.inflate(InviteActivity.this, R.layout.popup_share, null);
        final TextView mInviteCode = (TextView) popView.findViewById(R.id.popup_share_code);
        mInviteCode.setText(code);
        // The popup_share_weixin view is the only part of the popup given a listener, and that
        // listener receives the same code the popup displays.
        popView.findViewById(R.id.popup_share_weixin).setOnClickListener(new InviteShareClickListener(InviteActivity.this, code));
        alert.setContentView(popView);
    }

    @Override
    public void showInviteRewards(String money, String beInvitedMoney, String regMoney) {
        // Throws NumberFormatException if either value is null or not an integer. Example:
        // beInvitedMoney "5" and regMoney "3" give price 8, so the rule reads "他得8元".
        int price = Integer.parseInt(beInvitedMoney) + Integer.parseInt(regMoney);

        earningsText.setText(money);
        ruleText.setText("1. 每邀请1位您的好友成功使用您的邀请码注册滑板鞋，您赚" + money + "元，他得" + price + "元；您的邀请总收益在“待结算收益”中可以查看；");
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(InviteActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showInviteIncome(String income) {
        // The income string goes into the view found by R.id.code, not into earningsText.
        codeText.setText(income);
    }

    @Override
    public void onLoadStart() {
        // Each of the three load-state methods makes exactly one pane visible, so calling them in
        // any order never leaves two panes showing at once.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void openInviteDetail() {
        Intent intent = new Intent(InviteActivity.this,IGetDetailActivity.class);
        intent.putExtra("type","invite");
        startActivity(intent);

    }

    public void copyToClipboard(String str) {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "invite_code" is only the clip's description; the text that gets pasted is
        // str.
        ClipData clip = ClipData.newPlainText("invite_code", str);
        cmb.setPrimaryClip(clip);
        Toast.makeText(InviteActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Clicks from back, the three invite buttons and the error pane all arrive here, and the
        // error pane reuses loadInviteData as a retry.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.inviteCash:
                // contentView only serves as the anchor that gives the popup a window; with
                // Gravity.BOTTOM the popup sits at the bottom of that window.
                new CashPopupWindow(this).showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.inviteRecord:
                presenter.checkInviteCount();
                break;
            case R.id.inviteShare:
                presenter.showInviteCode();
                break;
            case R.id.layout_error:
                presenter.loadInviteData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // getExtras returns null when the intent carries no extras, so opening this activity with
        // a bare intent throws on the next line.
        Bundle bundle = getIntent().getExtras();
        this.source = bundle.getString("from");
        loadingView = findViewById(R.id.loading);
        errorView = findViewById(R.id.layout_error);
        contentView = findViewById(R.id._common_empty_layout);
        // The error pane is made clickable so that tapping it triggers a reload through onClick.
        errorView.setOnClickListener(this);
        earningsText = (TextView) findViewById(R.id.earnings);
        ruleText = (TextView) findViewById(R.id.invite_rules);
        codeText = (TextView) findViewById(R.id.code);
        countText = (TextView) findViewById(R.id.count);
        findViewById(R.id.inviteCash).setOnClickListener(this);
        findViewById(R.id.inviteShare).setOnClickListener(this);
        findViewById(R.id.inviteRecord).setOnClickListener(this);
            // Opened as a tab of the main screen: no back button
            if ("maintabactivity".equals(source)) {
                findViewById(R.id.back).setVisibility(View.GONE);
            } else {
                findViewById(R.id.back).setOnClickListener(this);
            }


        // The presenter is created after every view lookup, and onResume, which runs after
        // onCreate, uses it at once.
        presenter = new InviteIncomePresenter(this);

    }

        @Override
    protected void onResume() {
        super.onResume();
            // Loading on each resume rather than once in onCreate refreshes the figures whenever
            // the user comes back from another screen.
            presenter.loadInviteData();
    }
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Forwards activity results to the Tencent SDK so that it can report a share's outcome to
        // ShareHelper.listener.
        Tencent.onActivityResultData(requestCode, responseCode, data, ShareHelper.listener);
    }
}
