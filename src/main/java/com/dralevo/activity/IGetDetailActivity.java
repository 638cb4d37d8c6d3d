/*
 * Shows a pull-to-refresh list of income detail records for the type passed in the "type" extra,
 * with a total, a name and a title above it. DetailPresenter loads page 0 in onCreate and on
 * retry. It calls back through DetailView to switch the loading, content and retry panels and to
 * fill the header and the DetailAdapter. Pulling down runs RefreshLoadRunnable and pulling up runs
 * LoadMoreRunnable on the application executor, each given this activity.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.adapter.DetailAdapter;
import com.dralevo.application.MyApp;
import com.dralevo.model.IGetDetailBean;
import com.dralevo.presenter.DetailPresenter;
import com.dralevo.pulltorefresh.MyPullToRefreshView;
import com.dralevo.pulltorefresh.OnRefreshListener;
import com.dralevo.pulltorefresh.PullToRefreshBase;
import com.dralevo.view2.DetailView;

import java.util.List;

public class IGetDetailActivity extends TrackedActivity implements View.OnClickListener, DetailView, OnRefreshListener{

    View loadingView;
    View contentView;
    View tipView;
    View errorView;
    TextView totalView;
    TextView nameView;
    TextView titleView;
    MyPullToRefreshView refreshView;
    DetailAdapter adapter;
    /**
     * Read once in onCreate and passed unchanged to every load; it is null when the extra is
     * absent.
     */
    String type;
    DetailPresenter presenter;
    /**
     * True until the first successful onLoadEnd, and set to true again by onNetworkError.
     */
    private boolean firstLoad = true;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_finance_retry: {
                // Retry restarts from page 0 with the same type.
                presenter.load(type,0);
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
        setContentView(R.layout.activity_igetdetail);
        loadingView = findViewById(R.id.layout_finance_loading);
        // component_footer is the retry panel; layout_finance_neterr holds the list.
        errorView = findViewById(R.id.component_footer);
        contentView = findViewById(R.id.layout_finance_neterr);
        tipView = findViewById(R.id.layout_finance_tip);
        totalView = (TextView) findViewById(R.id.text_finance_title);
        nameView = (TextView) findViewById(R.id.text_finance_time);
        titleView = (TextView) findViewById(R.id.text_find_password_title);
        refreshView = (MyPullToRefreshView) findViewById(R.id.pulltorefresh_finance);
        // Turns on pull-up loading, so onPullUpToRefresh fires when the user reaches the end of
        // the list.
        refreshView.setScrollLoadEnabled(true);
        refreshView.setOnRefreshListener(this);
        ListView listView=refreshView.getRefreshableView();
        adapter = new DetailAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.button_finance_retry).setOnClickListener(this);
        findViewById(R.id.button_find_password_back).setOnClickListener(this);
        // HomeActivity sends "active" and IncomeDetailActivity sends whatever type its presenter
        // chooses.
        type = getIntent().getStringExtra("type");
        presenter = new DetailPresenter(this);
        presenter.load(type,0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTotal(String text) {
        totalView.setText(text);
    }

    @Override
    public void showDetailList(List<IGetDetailBean> list) {
        // Null or empty results are ignored, so the adapter keeps its earlier items instead of
        // being cleared.
        if(list!=null&&!list.isEmpty()){
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    int  page=0;
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The load runs off the UI thread; the runnable is given this activity so it can report
        // back.
        MyApp.getInstance().executorService.execute(new RefreshLoadRunnable(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The same pattern is used for the next page.
        MyApp.getInstance().executorService.execute(new LoadMoreRunnable(this));
    }

    @Override
    public void showDetailTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showName(String text) {
        nameView.setText(text);
    }

    /**
     * The content is shown on every call. The tip appears only once until onNetworkError
     * rearms it.
     */
    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // Only shown on the first load after the start or after a failure
        if (firstLoad) {
            tipView.setVisibility(View.VISIBLE);
            firstLoad = false;
        }
    }

    /**
     * Shows the retry panel, hides the tip and rearms firstLoad for the next onLoadEnd.
     */
    @Override
    public void onNetworkError() {
        firstLoad = true;
        tipView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }
}
