/*
 * Feedback form. A FeedbackPresenter loads the categories, and tapping the category row makes it
 * call showFeedbacks, which lists their names in a dialog. The chosen FeedbackBean is stored as
 * the category view's tag, and submit reads it back along with the content and contact text. While
 * submitting, a non-cancelable progress dialog is shown; onFeedbackSubmitted then toasts and
 * closes the screen. Load-state callbacks switch between the loading, form and error layouts.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.model.FeedbackBean;
import com.dralevo.presenter.FeedbackPresenter;
import com.dralevo.view2.FeedbackView;

import java.util.List;

public class FeedbackActivity extends TrackedActivity implements View.OnClickListener, FeedbackView {
    View loadingView;
    View formView;
    View errorView;
    View reloadView;

    TextView cataView;
    EditText contentEdit;
    EditText contactEdit;

    FeedbackPresenter presenter;

    ProgressDialog progressDialog;

    public static Intent createIntent(Context context){
        return new Intent(context, FeedbackActivity.class);
    }

    /**
     * The bean itself goes into the tag, so getSelectedCata later returns this same object while
     * the view shows its name.
     */
    public void setSelectedCata(FeedbackBean bean){
        this.cataView.setTag(bean);
        this.cataView.setText(bean.cata_name);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        this.loadingView = findViewById(R.id.load_layout);
        this.formView = findViewById(R.id.content_layout);
        // Clicking the reload button of the error layout reloads the categories and does not
        // submit.
        this.errorView = findViewById(R.id.error_layout);
        this.reloadView = findViewById(R.id.reload);
        this.reloadView.setOnClickListener(this);

        this.cataView = (TextView) findViewById(R.id.cata);
        this.contentEdit = (EditText) findViewById(R.id.content);
        this.contactEdit = (EditText)findViewById(R.id.contact);

        this.cataView.setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        this.presenter = new FeedbackPresenter(this);
        this.presenter.load();
    }

    @Override
    public void showFeedbackMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * items[i] is data.get(i)'s name, so FeedbackItemClickListener, which receives the same list,
     * can map a clicked index back to its bean. An empty list gives a dialog with no rows.
     */
    @Override
    public void showFeedbacks(List<FeedbackBean> data) {
        String[] items = new String[data.size()];
        for(int i=0;i<data.size(); i++){
            items[i] = data.get(i).cata_name;
        }

        AlertDialog cataDialog = new AlertDialog.Builder(this).setItems(items, new FeedbackItemClickListener(this, data)).create();
        cataDialog.show();
    }

    @Override
    public void onLoadStart() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.formView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        this.loadingView.setVisibility(View.GONE);
        this.formView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkError() {
        this.loadingView.setVisibility(View.GONE);
        this.formView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cata:
                presenter.showFeedback();
                break;
            case R.id.reload:
                presenter.load();
                break;
            case R.id.submit:
                // The category may still be null here if none was picked.
                presenter.submitFeedback(getSelectedCata(), getContent(), getContact());
                break;
        }
    }

    /**
     * Returns null until setSelectedCata has run, since the view's tag starts unset.
     */
    public FeedbackBean getSelectedCata(){
        return (FeedbackBean)cataView.getTag();
    }

    public String getContent(){
        return contentEdit.getText().toString();
    }

    public String getContact(){
        return contactEdit.getText().toString();
    }

    @Override
    public void showProgress() {
        // Created once and reused. The user cannot cancel it, so it stays until dismissProgress
        // dismisses it.
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * The toast is raised before finish(); being a toast, it stays visible after the activity
     * closes.
     */
    @Override
    public void onFeedbackSubmitted() {
        showFeedbackMessage("提交成功");
        finish();
    }

}
