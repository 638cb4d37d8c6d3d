/*
 * Shows a list of activity boards under a banner header, driven by MainPresenter. The presenter
 * calls back through the BannerListView methods to switch among the loading, list and error states
 * and to fill the banners and list items. The retry button calls load again, so the same callbacks
 * run once more.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dralevo.R;
import com.dralevo.adapter.ActivityBoardAdapter;
import com.dralevo.customerview.BannerView;
import com.dralevo.model.ActivityBoardBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.presenter.MainPresenter;
import com.dralevo.view2.BannerListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动看板
 */
public class ActivityBoardActivity extends TrackedActivity implements View.OnClickListener, BannerListView {

    View loadingView;
    View emptyView;
    ListView listView;
    View retryButton;
    ActivityBoardAdapter adapter;
    LinearLayout bannerContainer;

    MainPresenter presenter;

    /**
     * The adapter is built in the constructor so it exists before onCreate attaches it to the
     * list.
     */
    public ActivityBoardActivity() {
        super();
        adapter = new ActivityBoardAdapter();
    }

    @Override
    public void showBanners(List<ShopBannerBean> banners) {
        // Old banners are cleared first, so a retry replaces the header instead of stacking a
        // second banner view.
        bannerContainer.removeAllViews();
        ArrayList<ShopBannerBean> list = new ArrayList<ShopBannerBean>();
        if (banners != null && banners.size() > 0) {
            list.addAll(banners);
        }
        // A banner view is added even when banners is null or empty; it then gets an empty list.
        BannerView bannerView = new BannerView(this, list, 380, 5);
        bannerContainer.addView(bannerView);
    }

    @Override
    public void showActivityBoards(List<ActivityBoardBean> events) {
        adapter.setItems(events);
    }

    /**
     * Each of the three load callbacks shows exactly one of the loading, empty and list views and
     * hides the other two.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        // The empty view doubles as the network error state.
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.button_retry_loading:
            presenter.load();
            break;
        case R.id.image_back:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_board_activity);

        loadingView = findViewById(R.id.loading_view);
        emptyView = findViewById(R.id.empty_view);
        listView = (ListView) findViewById(R.id.list_view);
        retryButton = findViewById(R.id.button_retry_loading);
        retryButton.setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);

        // Banners go into a plain vertical container used as the list header, so showBanners can
        // swap its children without touching the list.
        bannerContainer = new LinearLayout(this);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(bannerContainer);

        listView.setAdapter(adapter);

        // Created after all views are found, since its callbacks touch them right away through
        // load.
        presenter = new MainPresenter(this);
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
