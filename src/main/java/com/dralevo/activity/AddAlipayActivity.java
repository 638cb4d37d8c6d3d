/*
 * Collects an Alipay account, the bound phone number and the holder's name, checks that none is
 * empty, and asks for confirmation in a dialog before the account is added. The activity serves as
 * the AccountView for OrderBundlePresenter. The getters hand over the raw field text, and
 * showProgress and hideProgress wrap the request. showMessage reports results, and onAccountBound
 * moves on to the account list and closes this screen with a result code.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.presenter.OrderBundlePresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.AccountView;

/**
 * 添加支付宝
 */
public class AddAlipayActivity extends TrackedActivity implements View.OnClickListener, AccountView {

    TextView tipText;//文本消息显示控件
    EditText accountEdit;//支付宝账号输入框
    EditText nameEdit;//支付宝姓名输入框
    EditText phoneEdit;//手机号码输入框

    OrderBundlePresenter presenter;
    ProgressDialog progressDialog;

    /**
     * The dialog is shown first and its content is then replaced by the inflated confirm layout;
     * both button listeners get the dialog so they can close it.
     */
    public void showConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        TextView messageView = (TextView) view.findViewById(R.id.messageView);
        TextView confirmButton = (TextView) view.findViewById(R.id.okView);
        confirmButton.setText("确认添加");
        messageView.setText("支付宝账号一旦添加，就不能修改删除，请确保您填写的资料无误。");
        view.findViewById(R.id.cancelView).setOnClickListener(new AddAlipayCancelClickListener(this,dialog));
        confirmButton.setOnClickListener(new AddAlipayConfirmClickListener(this, dialog));
        dialog.setContentView(view);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT)
             .show();
    }

    public void setNoticeText() {
        // 按固定的字符位置给提示文本分段着色
        String content =
                "根据支付宝公司账户转账规定，为保证顺利到账，提交订单时需要填写您的支付宝账号、与支付宝绑定的手机号、您的姓名，以上三项信息需要归属同一个人。不同滑板鞋账号不能提款到同一支付宝账号。";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Offsets 0 to 31 are grey, 31 to 54 orange and 55 to the end grey again; character 54
        // gets no span and keeps the view's default color. If the text is edited, these offsets
        // must move with it.
        spannableString.setSpan(color1, 0, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#fc6e51"));
        spannableString.setSpan(color2, 31, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color3 = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(color3, 55, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
    }

    @Override
    public String getAccount() {
        // The getters return the text as typed, without trimming.
        return accountEdit.getText()
                          .toString();
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText()
                        .toString();
    }

    @Override
    public String getRealName() {
        return nameEdit.getText()
                       .toString();
    }

    @Override
    public void onAccountBound() {
        // The account list is started before finish, so it takes this screen's place; the caller
        // receives result code 20151015.
        startActivity(new Intent(AddAlipayActivity.this, AlipayAccountActivity.class));
        setResult(20151015);
        finish();
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused; it is not cancelable, so back cannot close it while
        // a request runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when showProgress never ran or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_back:
            finish();
            break;
        case R.id.button_confirm:
            // All three fields must be non-empty before the confirmation dialog opens; otherwise
            // only a toast is shown.
            if (StringUtils.isEmpty(getAccount()) || StringUtils.isEmpty(getPhone()) || StringUtils.isEmpty(getRealName
                    ())) {
                showMessage("请填写完整信息");
            } else {
                showConfirmDialog();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_alipay);

        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.button_confirm).setOnClickListener(this);
        // tipText must be found before setNoticeText, which writes into it.
        tipText = (TextView) findViewById(R.id.text_tip);
        setNoticeText();
        accountEdit = (EditText) findViewById(R.id.edit_alipay_number);
        phoneEdit = (EditText) findViewById(R.id.edit_alipay_phone);
        nameEdit = (EditText) findViewById(R.id.edit_alipay_name);

        presenter = new OrderBundlePresenter(this);
    }
}
