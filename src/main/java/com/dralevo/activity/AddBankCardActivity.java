/*
 * Collects bank card details for a withdrawal account: the holder name, card number, ID card
 * number and branch from text fields, plus a bank and a region picked on two other screens.
 * onClick opens ChooseBankActivity or ChooseAddressActivity for a result, and onActivityResult
 * stores what they return. The confirm button checks that all six values are present and then asks
 * for confirmation in a dialog. The activity serves as the ProfileView for ProfileBundlePresenter;
 * its getters expose the form and its callbacks show progress and messages and handle the bound
 * result.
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
import com.dralevo.choose_address.ChooseAddressActivity;
import com.dralevo.presenter.ProfileBundlePresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.ProfileView;

public class AddBankCardActivity extends TrackedActivity implements View.OnClickListener, ProfileView {
    TextView tipText;
    EditText nameEdit;
    EditText numberEdit;
    TextView bankNameView;
    TextView regionView;
    EditText branchEdit;
    EditText idCardEdit;

    /**
     * province and city are set only by a region pick in onActivityResult.
     */
    String province;
    String city;
    String bankId;
    String bankName;
    String bankCode;

    ProfileBundlePresenter presenter;
    ProgressDialog progressDialog;

    /**
     * The dialog is shown first and its content is then replaced by the inflated confirm layout;
     * both button listeners get the dialog and this activity.
     */
    public void showConfirmDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        TextView messageView = (TextView) view.findViewById(R.id.messageView);
        TextView confirmButton = (TextView) view.findViewById(R.id.okView);
        confirmButton.setText("确认添加");
        messageView.setText("银行卡一旦添加，就不能修改删除，请确保您填写的资料无误。");
        view.findViewById(R.id.cancelView).setOnClickListener(new AddBankCardCancelClickListener(this,dialog));
        confirmButton.setOnClickListener(new AddBankCardConfirmClickListener(this, dialog));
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
                "根据银行公司账户转账规定，为保证顺利到账，提交订单时需要填写您的姓名、身份证号、银行卡号，以上三项信息需要归属同一个人。不同滑板鞋账号不能提款到同一银行卡。";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // Offsets 0 to 30 are grey, 30 to 44 orange and 44 to the end grey, so the three spans
        // cover the whole text without a gap; editing the text means moving these offsets.
        spannableString.setSpan(color1, 0, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color2 = new ForegroundColorSpan(Color.parseColor("#fc6e51"));
        spannableString.setSpan(color2, 30, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan color3 = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(color3, 44, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setText(spannableString);
    }

    @Override
    public String getName() {
        return nameEdit.getText()
                       .toString();
    }


    @Override
    public String getCardNumber() {
        return numberEdit.getText()
                         .toString();
    }

    @Override
    public String getArea() {
        String address = regionView.getText()
                                   .toString();
        // While the region view still shows this placeholder, the area is reported as null, so the
        // empty check in onClick treats the region as not chosen.
        if ("选择开户地区".equals(address)) {
            return null;
        } else {
            return address;
        }
    }

    @Override
    public String getBranch() {
        return branchEdit.getText()
                     .toString();
    }

    @Override
    public void showProgress() {
        // The dialog is built once and reused; it is not cancelable, so back cannot close it
        // during a request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public String getIdCard() {
        return idCardEdit.getText()
                         .toString();
    }

    @Override
    public String getBankId() {
        // getBankId, getBankName and getBankCode return id, name and code from the bank picker; all
        // stay null until a bank is picked.
        return bankId;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getBankCode() {
        return bankCode;
    }

    @Override
    public void onCardBound() {
        // The bank account list is started before finish; the caller receives result code
        // 20151014.
        startActivity(new Intent(AddBankCardActivity.this, BankAccountActivity.class));
        setResult(20151014);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pickers are started with request code 1, so only the result code tells them apart:
        // 20150924 carries a region and 20150928 a bank. Any other code, such as a cancelled
        // picker, leaves the fields unchanged.
        switch (resultCode) {
        case 20150924:
            province = data.getExtras()
                           .getString("province");
            city = data.getExtras()
                       .getString("city");
            // Province and city are joined with no separator, so a province "A" and a city "B"
            // show as "AB".
            regionView.setText(province + city);
            break;
        case 20150928:
            bankId = data.getExtras()
                         .getString("bank_id");
            bankName = data.getExtras()
                           .getString("bank_name");
            bankCode = data.getExtras()
                           .getString("bank_code");
            // Only the name is shown; the id and code are kept for the getters.
            bankNameView.setText(bankName);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.image_back:
            finish();
            break;
        case R.id.button_confirm:
            // The values are checked in this order, and any one empty value, including an unpicked
            // bank or region, blocks the dialog with a single toast.
            if (StringUtils.isEmpty(getBankId()) ||
                    StringUtils.isEmpty(getBranch()) ||
                    StringUtils.isEmpty(getName()) ||
                    StringUtils.isEmpty(getCardNumber()) ||
                    StringUtils.isEmpty(getArea()) ||
                    StringUtils.isEmpty(getIdCard())) {
                showMessage("请填写完整信息");
            } else {
                showConfirmDialog();
            }
            break;
        case R.id.layout_bank_name:
            // The chosen bank comes back through onActivityResult with result code 20150928.
            startActivityForResult(new Intent(this, ChooseBankActivity.class), 1);
            break;
        case R.id.layout_region:
            startActivityForResult(new Intent(this, ChooseAddressActivity.class), 1);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_bank_card);

        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.button_confirm).setOnClickListener(this);
        findViewById(R.id.layout_bank_name).setOnClickListener(this);
        findViewById(R.id.layout_region).setOnClickListener(this);
        // tipText must be found before setNoticeText writes into it.
        tipText = (TextView) findViewById(R.id.text_tip);
        setNoticeText();
        nameEdit = (EditText) findViewById(R.id.edit_bank_name);
        numberEdit = (EditText) findViewById(R.id.edit_bank_account);
        bankNameView = (TextView) findViewById(R.id.text_bank_name);
        regionView = (TextView) findViewById(R.id.text_bank_region);
        branchEdit = (EditText) findViewById(R.id.edit_bank_branch);
        idCardEdit = (EditText) findViewById(R.id.edit_bank_id_card);

        presenter = new ProfileBundlePresenter(this);
    }
}
