/*
 * Lists exchange records filtered by a status string passed in the fragment arguments. onCreate
 * reads the filter, and onCreateView inflates the layout, wires the views and the presenter and
 * starts a load. The presenter then reports back through onLoadStart, showExchanges, onLoadEnd or
 * onNetworkError, which switch between the loading, error and content views. onResume loads again
 * only while needsLoad is still set, and the retry button always reloads.
 */
package com.dralevo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.adapter.ExchangeAdapter;
import com.dralevo.choose_address.ExchangeListView;
import com.dralevo.choose_address.ExchangePresenter;
import com.dralevo.model.ExchangeBean;
import com.dralevo.utils.ToastUtil;

import java.util.List;

public class ExchangeFragment extends BaseFragment implements ExchangeListView {
    ExchangeAdapter adapter;
    LinearLayout contentView;
    ListView listView;
    View loadingView;
    ExchangePresenter presenter;
    View rootView;
    Button refreshButton;
    RelativeLayout errorView;
    String statusFilter;

    /**
     * The adapter exists before any view, so initViews can attach it and showExchanges can fill
     * it.
     */
    public ExchangeFragment() {
        this.adapter = new ExchangeAdapter();
    }

    /**
     * The id value becomes statusFilter in onCreate; the values "1" and "2" choose the empty-list
     * toasts in showExchanges.
     */
    public static ExchangeFragment newInstance(String id) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Cleared before the call so that onResume does not start a second load; without a
        // presenter nothing is requested.
        this.needsLoad = false;
        if (this.presenter != null) {
            this.presenter.loadExchanges(this.statusFilter);
        }
    }

    /**
     * Must run after rootView is inflated, because every lookup reads from it.
     */
    public void initViews() {
        this.loadingView = this.rootView.findViewById(R.id.loading_progressBar);
        this.errorView = (RelativeLayout) this.rootView.findViewById(R.id.net_err_lay);
        this.contentView = (LinearLayout) this.rootView.findViewById(R.id.success_lay);
        this.refreshButton = (Button) this.rootView.findViewById(R.id.fail_btn);
        this.refreshButton.setOnClickListener(this);
        this.listView = (ListView) this.rootView.findViewById(R.id.lv);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_exchange, container, false);
        initViews();
        // The presenter is created before loadData, since loadData does nothing while presenter is
        // null.
        this.presenter = new ExchangePresenter(this);
        loadData();
        return this.rootView;
    }

    @Override
    public void showExchanges(List<ExchangeBean> exchanges) {
        // The adapter receives the list even when it is null or empty; the toast checks follow.
        this.adapter.setExchanges(exchanges);
        // Only filters "1" and "2" show a toast on a null or empty list, each with its own
        // message; any other filter shows nothing.
        if ("1".equals(this.statusFilter)) {
            if (exchanges == null || exchanges.size() == 0) {
                ToastUtil.showWithDuration("\u4f60\u8fd8\u6ca1\u6709\u5151\u6362\u8fc7\u54e6\uff0c\u8d76\u7d27\u53bb\u5151\u6362\u5427~", Toast.LENGTH_SHORT);
            }
        } else if ("2".equals(this.statusFilter) && (exchanges == null || exchanges.size() == 0)) {
            ToastUtil.showWithDuration("\u4f60\u8fd8\u6ca1\u6709\u6210\u529f\u5151\u6362\u8fc7\u54e6\uff0c\u8d76\u7d27\u53bb\u5151\u6362\u5427~", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onLoadStart() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        // The end of a load hides both the loading view and the error view and shows the content,
        // whatever the result.
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null when there are no arguments, and loadExchanges then receives null.
            this.statusFilter = args.getString("id");
        }
    }

    @Override
    public void onNetworkError() {
        this.loadingView.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
        this.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsLoad) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fail_btn:
                // Retry from the error view; the switch has no other effect.
                loadData();
            default:
        }
    }
}
