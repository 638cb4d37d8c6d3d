/*
 * Shop home screen: a ListView whose header is a vertical LinearLayout holding a banner carousel
 * and a four-column category grid, above a goods list fed by ShopGoodsAdapter. A
 * ShopCategoryPresenter created with this activity as its ShopListView loads categories in
 * onCreate and again on retry or refresh. onLoadStart, onLoadEnd and onNetworkError each show one
 * of the loading view, error view and list and hide the other two. Tapping a category cell opens
 * ShopGoodCategoryListActivity with that category under "gcb".
 */
package com.dralevo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.dralevo.R;
import com.dralevo.adapter.ShopGoodsAdapter;
import com.dralevo.customerview.BannerView;
import com.dralevo.model.GoodsCategoryBean;
import com.dralevo.model.ShopBannerBean;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.presenter.ShopCategoryPresenter;
import com.dralevo.view2.ShopListView;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends TrackedActivity implements View.OnClickListener, ShopListView{

    @Override
    public void showMessage(String name) {
        Toast.makeText(this,name,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showShopBanners(List<ShopBannerBean> banners) {
        // Clears the whole header, so a category grid added earlier is removed too; categories
        // must arrive after banners to stay visible. Null or empty input still adds a BannerView
        // with an empty list.
        headerLayout.removeAllViews();
        ArrayList<ShopBannerBean> bannerList = new ArrayList<>();
        if(banners!=null&&banners.size()>0){
            bannerList.addAll(banners);
        }
        BannerView bannerView = new BannerView(this,bannerList,260,2);
        headerLayout.addView(bannerView);
    }

    @Override
    public void showCategories(List<GoodsCategoryBean> categoryBeans) {
        View categoryLayout = View.inflate(this, R.layout.shop_category_grid, null);
        int categoryNum = categoryBeans.size();
        // An empty list returns before the inflated grid is attached, so no grid is shown.
        if(categoryNum==0){
            return;
        }
        // Rounds up to whole rows of four and pads with blank cells so each row has four
        // equal-weight children. For example, 6 categories give rowCount = 5/4+1 = 2 and totalNum
        // = 8, cells 6 and 7 stay blank, and rows are attached after i=3 and i=7.
        int rowCount = (categoryNum-1)/4 + 1;
        LinearLayout parentLayout = (LinearLayout) categoryLayout.findViewById(R.id.linearlay);
        LinearLayout rowLayout = null;
        int totalNum = rowCount*4;
        for(int i=0; i<totalNum;i++){
            View child = View.inflate(this, R.layout.shop_category_item, null);
            child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
            if(i%4==0){
                rowLayout = new LinearLayout(this);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
            if(i<categoryNum){
                // Only real cells get a GoodsCategoryViewHolder; onClick reads that holder back
                // from the clicked view's tag.
                GoodsCategoryViewHolder viewHolder = new GoodsCategoryViewHolder();
                viewHolder.setup(child,categoryBeans.get(i),this);
                viewHolder.bind();
            }
            rowLayout.addView(child);
            if((i+1)%4==0){
                parentLayout.addView(rowLayout);
            }
        }
        headerLayout.addView(categoryLayout);
    }

    LinearLayout headerLayout;
    ListView listView;
    View loadingView;
    View errorView;

    @Override
    public void onLoadStart() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    ShopCategoryPresenter presenter;
    @Override
    public void showShopGoods(List<ShopGoodsBean> goods) {
        goodsAdapter.setGoods(goods);
    }

    @Override
    public void onLoadEnd() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter();

    @Override
    public void onNetworkError() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    View retryView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.maintab_activity_head_right_btn:
                // Refresh is ignored while the list is hidden, that is during loading or after an
                // error; the retry button below reloads in every state.
                if(listView.getVisibility()==View.VISIBLE){
                    presenter.loadCategories();
                }
                break;
            case R.id.fail_btn:
                presenter.loadCategories();
                break;
            case R.id.goods_category_item_lay:
                GoodsCategoryViewHolder viewHolder = (GoodsCategoryViewHolder) v.getTag();
                Intent intent = new Intent(v.getContext(),ShopGoodCategoryListActivity.class);
                // The category goes in as a Serializable extra, which ShopGoodCategoryListActivity
                // reads back with the same "gcb" key.
                intent.putExtra("gcb",viewHolder.category);
                v.getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        loadingView = findViewById(R.id.loading_progressBar);
        errorView = findViewById(R.id.net_err_lay);
        listView = (ListView)findViewById(R.id.shop_success_lay);

        retryView = findViewById(R.id.fail_btn);
        retryView.setOnClickListener(this);
        findViewById(R.id.maintab_activity_head_right_btn).setOnClickListener(this);
        headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        // The header is added before setAdapter, which ListView required on older Android
        // versions.
        listView.addHeaderView(headerLayout);
        listView.setAdapter(goodsAdapter);
        listView.setHeaderDividersEnabled(false);
        presenter = new ShopCategoryPresenter(this);
        presenter.loadCategories();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
