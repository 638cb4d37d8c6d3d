/*
 * Runs the home screen as the view side of IncomePresenter: onCreate finds the views, registers
 * this activity as the "homepage" push listener and starts presenter.load(). The presenter calls
 * back through the HomeView methods to switch between the loading, content and error panels and to
 * fill the balance, notice, marquee, banners and entry grid. A live push whose payload has hongbao
 * "1" opens a red-packet dialog, which stays closed while a message popup is showing. The resumed
 * flag tells the push side whether this screen is in front.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.broadcast.PushBroadcastReceiver;
import com.dralevo.customerview.BannerView;
import com.dralevo.customerview.CountView;
import com.dralevo.customerview.MessageDialog;
import com.dralevo.customerview.RedPacketDialog;
import com.dralevo.push.BadgeListener;
import com.dralevo.push.PushListener;
import com.dralevo.model.HomeEntryBean;
import com.dralevo.model.PushBroadcast;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.UserInfo;
import com.dralevo.presenter.IncomePresenter;
import com.dralevo.utils.StringUtils;
import com.dralevo.utils.ToastUtil;
import com.dralevo.view2.HomeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HomeActivity extends TrackedActivity implements View.OnClickListener, HomeView, PushListener, BadgeListener {

    View loadingView;
    View footerView;
    View homeContentView;
    View retryButton;
    View errorMessageView;
    IncomePresenter presenter;
    RotatingTextRunnable marqueeTask;
    RelativeLayout bannerContainer;
    CountView balanceCounter;
    TextView marqueeView;
    TextView noticeView;
    RedPacketDialog redPacketDialog;
    MessageDialog messageDialog;
    LinearLayout entryContainer;
    /**
     * Cleared by the first onResume.
     */
    private boolean firstLaunch = true;
    /**
     * True only between onResume and onPause. It is an AtomicBoolean, so isPushEnabled can read it
     * from any thread.
     */
    private AtomicBoolean resumed = new AtomicBoolean(false);

    @Override
    public void onShareSucceeded(int value) {
        // Opens the detail list for the "active" income type; IGetDetailActivity reads the type
        // extra to choose what to load.
        Intent intent = new Intent(HomeActivity.this, IGetDetailActivity.class);
        intent.putExtra("type","active");
        startActivity(intent);
    }

    @Override
    public void onPushReceived(PushBroadcast broadcast) {
        String content = broadcast.data;
        long endTime = broadcast.expir;
        JSONObject object;
        // A message at or past its expir time is dropped without parsing. Bad JSON or a missing
        // "hongbao" key throws inside the try and is only logged.
        if(System.currentTimeMillis() < endTime){
            try {
                object = new JSONObject(content);
                String hongbao = object.getString("hongbao");
                handleRedPacket(hongbao);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNotice(final String notice) {
        noticeView.setText(notice);
    }

    @Override
    public void showPopup(String header, String text) {
        // A popup takes priority: the red-packet dialog is dismissed and dropped, so the next
        // handleRedPacket builds a new one.
        if(redPacketDialog != null){
            redPacketDialog.dismiss();
            redPacketDialog = null;
        }
        // The message dialog is created once and reused for later popups.
        if(messageDialog == null){
            messageDialog = new MessageDialog(this);
        }
        messageDialog.show(header, text);
    }

    /**
     * Replaces the stored task, so updateMarquee only updates the most recent one.
     */
    @Override
    public void startMarquee(List<String> notices) {
        marqueeTask = new RotatingTextRunnable(notices,marqueeView);
        MyApp.mainHandler.post(marqueeTask);
    }

    @Override
    public void showBalance(String value) {
        // Values that StringUtils.isEmpty rejects are skipped. Any other value must parse as a
        // float, or Float.parseFloat throws.
        if (!StringUtils.isEmpty(value)) {
            float target = Float.parseFloat(value);
            balanceCounter.animateNumber(target);
        }
    }

    @Override
    public void updateMarquee(List<String> texts) {
        // Ignored until startMarquee has created a task, and ignored for null or empty lists, so
        // the running marquee keeps its previous texts.
        if(marqueeTask != null && texts != null && !texts.isEmpty()){
            marqueeTask.setTexts(texts);
        }
    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        errorMessageView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        homeContentView.setVisibility(View.GONE);
    }

    public void handleRedPacket(String hongbao){
        // Shows only for the exact string "1" and only when no message popup is visible; once
        // created, the dialog is reused for later pushes.
        if("1".equals(hongbao)&&(messageDialog ==null||!messageDialog.isShowing())){
            if(redPacketDialog == null){
                redPacketDialog = new RedPacketDialog(this, presenter);
            }
            redPacketDialog.show();
        }
    }

    @Override
    public void showShopBanners(List<ShopBannerBean> banners) {
        bannerContainer.removeAllViews();
        // The copy gives BannerView an empty, non-null list even for null input. Each call
        // replaces the previous banner.
        ArrayList<ShopBannerBean> bannerList = new ArrayList<>();
        if (banners != null && banners.size() > 0) {
            bannerList.addAll(banners);
        }
        BannerView bannerView = new BannerView(this, bannerList, 420, 1);
        bannerContainer.addView(bannerView);
    }

    /**
     * Shows only the home content.
     */
    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorMessageView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        homeContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedBalance() {
        // Follows the same rule as showBalance, but reads the balance already stored in UserInfo.
        String balance = UserInfo.getUserInfo().getBalance();
        if (!StringUtils.isEmpty(balance)) {
            float target = Float.parseFloat(balance);
            balanceCounter.animateNumber(target);
        }
    }

    @Override
    public void showEntries(List<HomeEntryBean> entries) {
        // A null list throws here. An empty list returns before the container is cleared, so any
        // earlier entries stay on screen.
        int size = entries.size();
        if(size == 0){
            return;
        }
        // Entries are laid out four per row; the last row is padded with empty cells
        int rows = (size - 1) / 4 +1;
        // For example, with 5 entries rows = 4 / 4 + 1 = 2 and total = 8, so cells 5 to 7 are
        // inflated but left unbound as padding.
        int total = rows * 4;

        entryContainer.removeAllViews();
        // This inflated row is never attached: at i = 0 the i % 4 test always replaces it with a
        // new LinearLayout.
        LinearLayout entryRow = (LinearLayout) View.inflate(this, R.layout.component_empty_horizontal, null);
        for(int i = 0; i < total; i++){
            View view = View.inflate(this, R.layout.component_home_entry, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if(i % 4 == 0){
                entryRow = new LinearLayout(this);
                entryRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                entryRow.setOrientation(LinearLayout.HORIZONTAL);
            }
            if(i < size){
                HomeEntryHolder viewHolder = new HomeEntryHolder(this);
                viewHolder.bindView(view,entries.get(i),this);
                viewHolder.bind();
            }
            entryRow.addView(view);
            // A row is attached after its fourth cell, at i = 3, 7 and so on; total is a multiple
            // of four, so every row gets attached.
            if((i + 1)% 4 == 0){
                entryContainer.addView(entryRow);
            }
        }
    }

    /**
     * Shows the error message and the retry footer and hides loading and the home content.
     */
    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        errorMessageView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
        homeContentView.setVisibility(View.GONE);
    }

    @Override
    public void onRedPacketError() {
        // The toast is shown even when no red-packet dialog exists.
        if(redPacketDialog!= null){
            redPacketDialog.showError();
        }
        ToastUtil.show("网络出了点问题，请重试!");
    }

    @Override
    public void onRedPacketClaimed() {
        if(redPacketDialog != null){
            redPacketDialog.dismiss();
        }
        ToastUtil.show("此时间段已经领过红包啦!");
    }

    @Override
    public boolean isPushEnabled() {
        return resumed.get();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_home_task:
            case R.id.button_home_task1: {
                startActivity(new Intent(this,ActivityBoardActivity.class)) ;
                break;
            }
            case R.id.button_home_finance: {
                Intent intent = new Intent(this, IncomeDetailActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.button_home_task_full: {
                startActivity(TaskManageActivity.newIntent(this));
                break;
            }
            case R.id.button_banner_shop: {
                Intent intent = new Intent(v.getContext(), ShopGoodsDetailActivity.class);
                intent.putExtra("id", "73");
                v.getContext().startActivity(intent);
                break;
            }
            case R.id.button_home_entry: {
                // Each entry view carries its HomeEntryHolder as the tag, and the entry's type
                // string chooses between switching tabs and launching an intent.
                HomeEntryHolder viewHolder = (HomeEntryHolder) v.getTag();
                if("invite".equals(viewHolder.entry.type)){
                    // Inside a MainTabActivity the invite tab is selected; without a parent the
                    // tap does nothing. In both cases no intent is launched.
                    if(getParent() != null){
                        ((MainTabActivity)getParent()).selectInviteTab();
                    }
                    return;
                }
                Intent intent = HomeEntryBean.getLaunchIntent(v.getContext(), viewHolder.entry);
                // getLaunchIntent can return null, and such taps are ignored.
                if(intent != null){
                    v.getContext().startActivity(intent);
                }
                break;
            }
            case R.id.button_finance_retry: {
                // Retry reruns the full initial load.
                presenter.load();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loadingView = findViewById(R.id.layout_finance_loading);
        footerView = findViewById(R.id.component_footer);
        homeContentView = findViewById(R.id.layout_home_neterr);
        retryButton = findViewById(R.id.button_finance_retry);
        errorMessageView = findViewById(R.id.layout_home_content);

        retryButton.setOnClickListener(this);


        bannerContainer = (RelativeLayout) findViewById(R.id.layout_banner);
        entryContainer = (LinearLayout) findViewById(R.id.layout_home_entry);
        noticeView = (TextView) findViewById(R.id.text_banner_notice);
        balanceCounter = (CountView) findViewById(R.id.text_banner_money);
        marqueeView = (TextView) findViewById(R.id.text_banner_marquee);
        findViewById(R.id.button_home_task).setOnClickListener(this);
        findViewById(R.id.button_home_finance).setOnClickListener(this);
        findViewById(R.id.button_home_task_full).setOnClickListener(this);
        findViewById(R.id.button_banner_shop).setOnClickListener(this);

        // The push SDK is initialized before the listener is registered; onResume initializes it
        // again every time the screen returns.
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushBroadcastReceiver.addListener("homepage", this);
        presenter = new IncomePresenter(this);
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed by the same "homepage" key used to add it. Dismissing the
        // dialogs keeps their windows from outliving the activity.
        PushBroadcastReceiver.removeListener("homepage");
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed.set(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate's load, so only later resumes refresh.
        if (!firstLaunch) {
            // These two calls refresh the red packet and the invite income on every resume after
            // the first.
            presenter.claimRedPacket();
            presenter.loadInviteIncome();
        }
        firstLaunch = false;
        resumed.set(true);
        PushManager.getInstance().initialize(this.getApplicationContext());
        // Marks this screen as the active push listener every time it comes to the front.
        PushBroadcastReceiver.setActiveListener("homepage", this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
