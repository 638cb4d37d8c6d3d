/*
 * Goods list for one shop category. onCreate reads the GoodsCategoryBean sent under "gcb", titles
 * the screen with its cata_name and has a GoodsCategoryPresenter load that category's goods into
 * ShopGoodsAdapter. The ListView carries a fixed inflated header, and the banner and category
 * callbacks of ShopListView do nothing here. The refresh and retry buttons both switch to the
 * loading view and then reload the same category, while the back button finishes.
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.adapter.ShopGoodsAdapter;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.presenter.GoodsCategoryPresenter;
import com.dralevo.view2.ShopListView;

import java.util.List;

public class ShopGoodCategoryListActivity extends TrackedActivity implements View.OnClickListener, ShopListView {

    @Override
    public void showMessage(String name) {
        Toast.makeText(this,name,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShopBanners(List<ShopBannerBean> banners) {

    }

    @Override
    public void showCategories(List<GoodsCategoryBean> categoryBeans) {

    }

    View backView;
    View loadingView;
    View errorView;

    /**
     * Each load-state method shows one of the loading view, error view and list and hides the
     * other two.
     */
    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    GoodsCategoryPresenter presenter;
    @Override
    public void showShopGoods(List<ShopGoodsBean> goods) {
        // Replaces the adapter's goods with the loaded list.
        goodsAdapter.setGoods(goods);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    View headerView;
    ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter();

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }
    GoodsCategoryBean category;
    ListView listView;
    View retryView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.maintab_activity_head_left_btn:
                finish();
                break;
            case R.id.maintab_activity_head_right_btn:
                // onLoadStart is called directly, before the request, so the loading view appears
                // at once.
                onLoadStart();
                presenter.loadGoods(category);
                break;
            case R.id.fail_btn:
                onLoadStart();
                presenter.loadGoods(category);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category_goods);
        loadingView = findViewById(R.id.loading_progressBar);
        backView = findViewById(R.id.maintab_activity_head_left_btn);
        // The back button is made visible here because this screen, unlike the shop home, has a
        // way back.
        backView.setVisibility(View.VISIBLE);

        errorView = findViewById(R.id.net_err_lay);
        listView = (ListView)findViewById(R.id.shop_success_lay);
        listView.setHeaderDividersEnabled(false);
        headerView = View.inflate(this,R.layout.shop_category_goods_header,null);
        listView.addHeaderView(headerView);

        retryView = findViewById(R.id.fail_btn);
        retryView.setOnClickListener(this);
        backView.setOnClickListener(this);
        listView.setAdapter(goodsAdapter);
        listView.setHeaderDividersEnabled(false);
        findViewById(R.id.maintab_activity_head_right_btn).setOnClickListener(this);
        category = (GoodsCategoryBean) getIntent().getSerializableExtra("gcb");
        TextView titleTextView = (TextView)findViewById(R.id.maintab_activity_head_middle);
        titleTextView.setText(category.cata_name);
        presenter = new GoodsCategoryPresenter(this);
        // Goods are requested only when both the category and its cata_id are present; otherwise
        // no load starts.
        if(category != null && category.cata_id != null){
            presenter.loadGoods(category);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
