/*
 * Fills the goods detail screen once ShopGoodsFetchTask reports "200". The basic fields, the real
 * goods hint, stock, bought count and cover go straight to the view. Then applyLayout picks the
 * sections by slug and toggleAppUrl picks them by balance. Any other result calls onNetworkError
 * and skips onLoadEnd.
 */
package com.dralevo.presenter;

import com.dralevo.model.ShopGoodsBean;

class ShopGoodsFetchCallback implements Runnable {

    final ShopGoodsFetchTask task;
    final String result;

    ShopGoodsFetchCallback(ShopGoodsFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            task.presenter.view.showBrand(task.presenter.repository.goods.top_image);
            task.presenter.view.showTitle(task.presenter.repository.goods.title);
            task.presenter.view.showPrice(task.presenter.repository.goods.newprice);
            // isRealObject on the slug sets both this hint and the layout branch chosen
            // below.
            task.presenter.view.setRealGoodsHintVisible(ShopGoodsBean.isRealObject(task.presenter.repository.goods.slug));
            task.presenter.view.showStock(task.presenter.repository.goods.left_virtual);
            task.presenter.view.showBoughtCount(task.presenter.repository.goods.buy_virtual);
            task.presenter.view.showCover(task.presenter.repository.goods.intro);
            task.presenter.applyLayout(ShopGoodsBean.isRealObject(task.presenter.repository.goods.slug));
            // isBalanceEnough decides between showing the app link and showing the low balance
            // text.
            task.presenter.toggleAppUrl(task.presenter.repository.goods.isBalanceEnough());
            task.presenter.view.onLoadEnd();
        } else {
            task.presenter.view.onNetworkError();
        }
    }
}
