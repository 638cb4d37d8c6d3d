package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dralevo.adapter.ShopGoodsAdapter;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.presenter.GoodsCategoryPresenter;
import com.dralevo.view2.ShopListView;

import java.util.List;

/**
 * Goods list for one category, passed in the "gcb" extra. Banners and categories do not apply
 * here, so those callbacks do nothing.
 */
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
    View emptyView;

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    GoodsCategoryPresenter presenter;
    @Override
    public void showShopGoods(List<ShopGoodsBean> goods) {
        goodsAdapter.setGoods(goods);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    View headerView;
    ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter();

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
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
            case 2131624021:
                finish();
                break;
            case 2131624099:
                // Both reload paths show the loading state first, because the presenter does not
                // call onLoadStart itself here.
                onLoadStart();
                presenter.loadGoods(category);
                break;
            case 2131624453:
                onLoadStart();
                presenter.loadGoods(category);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968617);
        loadingView = findViewById(2131624074);
        backView = findViewById(2131624021);
        backView.setVisibility(View.VISIBLE);

        emptyView = findViewById(2131624432);
        listView = (ListView)findViewById(2131624100);
        listView.setHeaderDividersEnabled(false);
        headerView = View.inflate(this,2130968691,null);
        // As in ShopActivity, the header must be added before setAdapter.
        listView.addHeaderView(headerView);

        retryView = findViewById(2131624453);
        retryView.setOnClickListener(this);
        backView.setOnClickListener(this);
        listView.setAdapter(goodsAdapter);
        listView.setHeaderDividersEnabled(false);
        findViewById(2131624099).setOnClickListener(this);
        category = (GoodsCategoryBean) getIntent().getSerializableExtra("gcb");
        TextView titleTextView = (TextView)findViewById(2131624022);
        titleTextView.setText(category.cata_name);
        presenter = new GoodsCategoryPresenter(this);
        // Goods load only when the category and its cata_id are present. Otherwise the screen
        // stays in its initial state.
        if(category != null && category.cata_id != null){
            presenter.loadGoods(category);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
