/*
 * Shows an income overview as the FieldsView of IncomeOverviewPresenter. onCreate binds one
 * TextView per amount, registers the buttons and calls loadOverview; the load toggles the panels
 * through onLoadStart, onLoadEnd or onNetworkError and fills the amounts through the setters. Each
 * income button only forwards the tap to a presenter method. The toast, example-dialog and
 * openIncomeDetail methods are the FieldsView callbacks through which those taps can be answered.
 * Results returned to onActivityResult are passed to the Tencent SDK.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.customerview.SharePopup;
import com.dralevo.presenter.IncomeOverviewPresenter;
import com.dralevo.share.ShareHelper;
import com.dralevo.view2.FieldsView;
import com.tencent.tauth.Tencent;

/**
 * Income overview. Each FieldsView setter writes the amount it names into its view.
 */
public class IncomeDetailActivity extends TrackedActivity implements View.OnClickListener, FieldsView{

    View loadingView;
    View errorView;
    View contentView;
    TextView inviteView;
    TextView balanceView;
    TextView pendingView;
    TextView totalView;
    TextView lgetView;
    TextView rgetView;
    TextView zcgetView;
    TextView shareView;
    TextView vgetView;
    TextView activeView;
    TextView dgetView;
    TextView zgetView;
    /**
     * Created in onCreate with this activity as its FieldsView; every button handler except back
     * delegates to it.
     */
    IncomeOverviewPresenter presenter;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_finance_invite: {
                presenter.checkInvite();
                break;
            }
            case R.id.button_finance_share1: {
                presenter.checkShare();
                break;
            }
            case R.id.button_finance_res: {
                // contentView only supplies the window token for the popup. Any attached view would
                // do.
                new SharePopup(this).showAtLocation(contentView, Gravity.BOTTOM,0,0);
                break;
            }
            case R.id.button_finance_retry: {
                // Retry reruns the overview load, which toggles the panels again.
                presenter.loadOverview();
                break;
            }
            case R.id.button_finance_lget: {
                presenter.checkLget();
                break;
            }
            case R.id.button_finance_dget: {
                presenter.checkDget();
                break;
            }
            case R.id.button_finance_vget: {
                presenter.checkVget();
                break;
            }
            case R.id.button_finance_zget: {
                presenter.checkZget();
                break;
            }
            case R.id.button_finance_zcget: {
                presenter.checkZcget();
                break;
            }
            case R.id.button_finance_active: {
                presenter.checkActive();
                break;
            }
            case R.id.button_finance_level: {
                // The level button calls showTaskMoney instead of a check method.
                presenter.showTaskMoney();
                break;
            }
            case R.id.button_find_password_back: {
                finish();
                break;
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
        loadingView = findViewById(R.id.layout_finance_loading);
        errorView = findViewById(R.id.component_footer);
        contentView = findViewById(R.id.layout_finance_neterr);
        // View ids do not follow the field names (lgetView shows text_finance_today, for example),
        // so go by the field, not the id, when changing a setter.
        balanceView = (TextView) findViewById(R.id.text_banner_money);
        pendingView = (TextView) findViewById(R.id.text_finance_balance);
        totalView = (TextView) findViewById(R.id.text_finance_applied);
        lgetView = (TextView) findViewById(R.id.text_finance_today);
        rgetView = (TextView) findViewById(R.id.text_finance_month);
        dgetView = (TextView) findViewById(R.id.text_finance_available);
        vgetView = (TextView) findViewById(R.id.text_finance_frozen);
        shareView = (TextView) findViewById(R.id.text_finance_count);
        zgetView = (TextView) findViewById(R.id.text_finance_get);
        zcgetView = (TextView) findViewById(R.id.text_finance_result);
        inviteView = (TextView) findViewById(R.id.text_finance_title);
        activeView = (TextView) findViewById(R.id.text_finance_count2);
        findViewById(R.id.button_finance_lget).setOnClickListener(this);
        findViewById(R.id.layout_finance_today).setOnClickListener(this);
        findViewById(R.id.button_finance_dget).setOnClickListener(this);
        findViewById(R.id.button_finance_vget).setOnClickListener(this);
        findViewById(R.id.button_finance_share1).setOnClickListener(this);
        findViewById(R.id.button_finance_zget).setOnClickListener(this);
        findViewById(R.id.button_finance_zcget).setOnClickListener(this);
        findViewById(R.id.button_finance_invite).setOnClickListener(this);
        findViewById(R.id.button_finance_active).setOnClickListener(this);
        findViewById(R.id.button_finance_retry).setOnClickListener(this);
        findViewById(R.id.button_finance_level).setOnClickListener(this);
        findViewById(R.id.button_finance_res).setOnClickListener(this);
        findViewById(R.id.button_find_password_back).setOnClickListener(this);
        presenter = new IncomeOverviewPresenter(this);
        // Loading starts only after every view is found and every listener is set, so the
        // callbacks find all their views bound.
        presenter.loadOverview();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls super first, then passes the raw result to Tencent.onActivityResultData with the
        // shared ShareHelper listener, so share outcomes from the SDK's own screen reach the app.
        Tencent.onActivityResultData(requestCode,resultCode,data, ShareHelper.listener);
    }

    @Override
    public void showPendingExampleDialog(String value) {
            // value must be a whole number: Integer.parseInt throws NumberFormatException on empty
            // or decimal text before any dialog is built.
            int amount = Integer.parseInt(value);
            AlertDialog dialog=new AlertDialog.Builder(this).create();
            // The dialog is shown before its layout is set. AlertDialog installs its own content
            // when first shown, so a layout set earlier would be replaced.
            dialog.show();
            final View layout=View.inflate(this,R.layout.component_income,null);
            TextView tv=(TextView)layout.findViewById(R.id.text_income_description);
            // The example counts 7 inactive invitees, so the figure is amount * 7; a value of "5"
            // gives 35.
            tv.setText(
                    "举个例子：您一共邀请了10个，目前3个活跃，7个不活跃，则待结算余额为"+
                    (amount*7)+"元。");
            TextView okButton=(TextView)layout.findViewById(R.id.button_dialog_okay);
            okButton.setOnClickListener(new IncomeDetailDismissListener(this, dialog));
            dialog.setContentView(layout);
    }

    @Override
    public void setBalance(String value) {
        balanceView.setText(value);
    }

    @Override
    public void setPendingBalance(String value) {
        pendingView.setText(value);
    }



    @Override
    public void onLoadStart() {
        // Hides the retry and content panels so that only the loading view is visible.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * Shows only the content.
     */
    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotal(String value) {
        totalView.setText(value);
    }

    @Override
    public void setDgetIncome(String value) {
        dgetView.setText(value);
    }

    @Override
    public void setVgetIncome(String value) {
        vgetView.setText(value);
    }

    /**
     * Shows only the retry panel (footer).
     */
    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void setShareIncome(String value) {
        shareView.setText(value);
    }



    @Override
    public void setZgetIncome(String value) {
        zgetView.setText(value);
    }

    @Override
    public void setZcgetIncome(String value) {
        zcgetView.setText(value);
    }

    @Override
    public void setInviteIncome(String value) {
        inviteView.setText(value);
    }

    @Override
    public void setLgetIncome(String value) {
        lgetView.setText(value);
    }

    @Override
    public void setRgetIncome(String value) {
        rgetView.setText(value);
    }

    @Override
    public void setActiveIncome(String value) {
        activeView.setText(value);
    }

    /**
     * This and the following methods only show the message as a long toast.
     */
    @Override
    public void showNoLgetIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoDgetIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoVgetIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoShareIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoZgetIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoZcgetIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoInviteIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoActiveIncome(String value) {
        Toast.makeText(this, value, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openIncomeDetail(String type) {
            Intent intent = new Intent(IncomeDetailActivity.this, IGetDetailActivity.class);
            // The type string becomes the "type" extra that IGetDetailActivity reads in onCreate
            // and passes to every load.
            intent.putExtra("type",type);
            startActivity(intent);
    }
}
