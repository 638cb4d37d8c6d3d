/*
 * Shows one download task's detail page. The "id" extra goes to an AppDetailPresenter, which calls
 * back through the DownloadView methods to fill text and images and to switch between the loading,
 * content and error layouts. Between onStart and onDestroy the activity is registered with
 * DownloadManager under its local class name. Each reported download change is posted to the main
 * handler, so the button and progress bar change on the UI thread. Every resume re-checks
 * usage-access permission. The intent builders can also queue a lottery save on the app's
 * executor.
 */
package com.dralevo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.download.DownloadButtonListener;
import com.dralevo.download.DownloadManager;
import com.dralevo.download.DownloadTask;
import com.dralevo.download.DownloadTaskListener;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.DownloadTaskBean;
import com.dralevo.presenter.AppDetailPresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.DownloadView;

import java.util.HashMap;
import java.util.List;

public class DownloadTaskActivity extends TrackedActivity implements View.OnClickListener, DownloadTaskListener, DownloadView {
    TextView titleView;
    TextView subtitleView;
    TextView rewardView;
    TextView statusView;
    TextView descView;
    TextView tipView;
    TextView htmlTipView;
    ImageView iconView;
    ImageView image1View;
    ImageView image2View;
    Button actionButton;
    TextView actionText;
    ProgressBar progressBar;

    View loadingView;
    View contentView;
    View errorView;
    View reloadView;
    AppDetailPresenter presenter;
    AlertDialog dialog;

    /**
     * Delegates with isAddLottery false, so no lottery save is queued.
     */
    public static Intent createIntent(Context context, String taskId, String from) {
        return createIntent(context, taskId, from, false);
    }

    /**
     * The lottery save is queued here, while the intent is built, before the activity exists. It
     * runs even if the caller never starts the intent. The task id goes under "id" and the source
     * under "from", which are the keys that getTaskIdExtra and getFrom read back.
     */
    public static Intent createIntent(Context context, String taskId, String from, boolean isAddLottery) {
        saveLotteryTask(isAddLottery, taskId);
        Intent intent = new Intent(context, DownloadTaskActivity.class);
        intent.putExtra("id", taskId);
        intent.putExtra("from", from);
        return intent;
    }

    /**
     * Does nothing when isAddLottery is false. Otherwise SaveLotteryRunnable runs on the app's
     * shared executor, not on the calling thread.
     */
    public static void saveLotteryTask(boolean isAddLottery, String taskId){
        if (isAddLottery) {
            MyApp.getInstance().executorService.execute(new SaveLotteryRunnable(taskId));
        }
    }

    /**
     * Reads the "shouldAddLottery" string from the default shared preferences and returns null
     * when no value is stored under that key.
     */
    public static String getShouldAddLottery(){
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).getString("shouldAddLottery", null);
    }

    /**
     * DownloadManager reaches this through the listener registered in onStart. The work is posted
     * to the main handler so that DownloadProgressRunnable changes views on the UI thread,
     * whatever thread reported the change.
     */
    @Override
    public void onDownloadChanged(DownloadTask task) {
        MyApp.mainHandler.post(new DownloadProgressRunnable(this, task));
    }

    /**
     * Binds the task to actionText and progressBar through a fresh DownloadButtonListener that
     * carries this screen's "from" extra, with the progress drawable as background.
     */
    @Override
    public void bindDownloadButton(DownloadTaskBean task) {
        DownloadButtonListener.bindView(task, actionText, progressBar, new DownloadButtonListener(getFrom()), -1, R.drawable.progress_background);
    }

    public void checkUsagePermission() {
        // The check runs only on API 21 and above, where usage access exists; on older versions it
        // is skipped.
        if (android.os.Build.VERSION.SDK_INT > 20) {
            // Runs from onResume, so the state is checked again each time the user comes back from
            // settings. The dialog appears only when permission is missing and a request is
            // possible.
            if(!StringUtils.hasUsagePermission() && StringUtils.canRequestUsagePermission()){
                showDialog("在设置-安全中开启滑板鞋锁屏权限，才能正常发放奖励");
            }
        }
    }

    public void showDialog(String message) {
        // Any dialog still showing is dismissed before the field is replaced, so repeated resumes
        // don't leave an older dialog on screen.
        if (this.dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = new AlertDialog.Builder(this).create();
        // Touches outside the dialog don't close it. Only the close view and the settings button
        // do.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();

        View view = View.inflate(this, R.layout.dialog_checkin, null);

        TextView messageView = (TextView) view.findViewById(R.id.message);
        TextView settingsButton = (TextView) view.findViewById(R.id.accept);
        settingsButton.setText("去设置");
        messageView.setText(message);

        // Both listeners hold this activity. Close goes to DownloadTaskCloseClickListener, and the
        // settings button goes to UsageAccessClickListener.
        view.findViewById(R.id.close).setOnClickListener(new DownloadTaskCloseClickListener(this));
        settingsButton.setOnClickListener(new UsageAccessClickListener(this));

        // The content is set after show() because AlertDialog installs its own layout when it is
        // first shown, and that layout would replace a view set earlier.
        this.dialog.setContentView(view);

    }

    /**
     * Only indexes 0 and 1 are used, going to image1View and image2View, and each entry's "file"
     * value becomes the URL. With three entries the third is skipped. A null or empty list leaves
     * both views as they were.
     */
    @Override
    public void showImages(List<HashMap<String, String>> images) {
        if(images != null && images.size() > 0){
            for (int i = 0; i < images.size(); i++) {
                switch (i){
                    case 0:
                        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(images.get(i).get("file")), image1View, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
                        break;
                    case 1:
                        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(images.get(i).get("file")), image2View, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
                        break;
                }
            }
        }
    }

    @Override
    public void showAppName(String title) {
        titleView.setText(title);
    }

    @Override
    public void showAppTitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    @Override
    public void showAppLogo(String icon) {
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(icon), iconView, ImageLoader.DEFAULT_ICON, ImageLoader.DEFAULT_ICON, false);
    }

    @Override
    public void showReward(String reward) {
        rewardView.setText(reward);
    }

    /**
     * Null or empty text leaves htmlTipView unchanged. Otherwise the string is parsed as HTML
     * before display. showContent does the same for tipView.
     */
    @Override
    public void showIntro(String status) {
        if(!StringUtils.isEmpty(status)) htmlTipView.setText(Html.fromHtml(status));
    }

    @Override
    public void showContent(String status) {
        if(!StringUtils.isEmpty(status)) tipView.setText(Html.fromHtml(status));
    }

    @Override
    public void showAppSize(String size) {
        statusView.setText(size);
    }

    @Override
    public void showCompletedCount(String count) {
        descView.setText(count);
    }

    /**
     * Only removes actionText's click listener, so the action text stops reacting to taps until
     * something sets a listener again.
     */
    @Override
    public void clearDownloads() {
        actionText.setOnClickListener(null);
    }

    /**
     * Expects the intent to carry extras, as those built by createIntent do, because getExtras()
     * is dereferenced directly.
     */
    public String getTaskIdExtra() {
        return getIntent().getExtras().getString("id");
    }

    public String getFrom(){
        return getIntent().getExtras().getString("from");
    }

    /**
     * onLoadStart, onLoadEnd and onNetworkError each leave exactly one of the loading, content and
     * error layouts visible.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string when no presenter exists yet, that is, before onCreate has run.
     */
    public String getAppPackageName(){
        return presenter != null ? presenter.getPackageName(): "" ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadtask);

        loadingView = findViewById(R.id.load_layout);
        contentView = findViewById(R.id.content_layout);
        errorView = findViewById(R.id.task_error_layout);
        reloadView = findViewById(R.id.reload);
        reloadView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);

        iconView = (ImageView) findViewById(R.id.task_i);
        image1View = (ImageView) findViewById(R.id.image_1);
        image2View = (ImageView) findViewById(R.id.image_2);

        titleView = (TextView) findViewById(R.id.task_title);
        subtitleView = (TextView) findViewById(R.id.task_des);
        rewardView = (TextView) findViewById(R.id.task_reward);
        statusView = (TextView) findViewById(R.id.task_status);
        descView = (TextView) findViewById(R.id.task_desc);
        tipView = (TextView) findViewById(R.id.task_tip);
        htmlTipView = (TextView) findViewById(R.id.task_html_tip);
        actionText = (TextView) findViewById(R.id.action_text);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        actionButton = (Button) findViewById(R.id.action);
        actionButton.setOnClickListener(this);

        // The presenter is created and the load is started only after every view is bound, because
        // the presenter reports back through the show and load-state methods that use those
        // fields.
        presenter = new AppDetailPresenter(this);
        presenter.loadAppDetail(getTaskIdExtra());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener under the same key, getLocalClassName(), that onStart registered it
        // with.
        DownloadManager.getInstance().removeListener(this.getLocalClassName());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so that getTaskIdExtra and getFrom read the new intent; otherwise
        // the reload would use the old task id.
        setIntent(intent);
        super.onNewIntent(intent);
        // Reloads the detail for the id in the newly set intent.
        presenter.loadAppDetail(getTaskIdExtra());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                presenter.loadAppDetail(getTaskIdExtra());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.action:
                // The action button opens TaskManageActivity.
                startActivity(TaskManageActivity.newIntent(this));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start. The key is the local class name, which matches the
        // removal in onDestroy.
        DownloadManager.getInstance().addListener(this.getLocalClassName(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkUsagePermission();

    }
}
