/*
 * Runs the goods detail and exchange flow around one GoodsExchanger. fetchGoods loads the item,
 * and its callback calls applyLayout and toggleAppUrl. validateForm checks the recipient field for
 * the goods type before showPasswordStep. exchange then sends the order on the executor, and
 * ExchangeCallback reports the result. showPayDialog, applyLayout and validateForm read
 * repository.goods, so they expect a successful load first.
 */
package com.dralevo.presenter;

import com.dralevo.account.GoodsExchanger;
import com.dralevo.application.MyApp;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.utils.StringUtils;
import com.dralevo.view2.ShopGoodsView;

public class ShopGoodsPresenter {

    GoodsExchanger repository;

    ShopGoodsView view;

    public ShopGoodsPresenter(ShopGoodsView view) {
        this.view = view;
        repository = new GoodsExchanger();
    }

    public void showPayDialog() {
        view.showPayDialog(repository.goods);
    }

    public void fetchGoods(String goodsId) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new ShopGoodsFetchTask(this, goodsId));
    }

    /**
     * Real goods hide the spec and description and show the dispatching tag and image list. Other
     * goods hide the tag and cart and show content as the spec and validity as the description.
     * The cart is only ever hidden here, never shown.
     */
    void applyLayout(boolean real) {
        if (real) {
            view.hideSpec();
            view.hideDesc();
            view.showTag(repository.goods.dispatching);
            view.showGoodsList(repository.goods.image_list);
        } else {
            view.hideTag();
            view.hideCart();
            view.showSpec(repository.goods.content);
            view.showDesc(repository.goods.validity);
        }
    }

    // Each kind of goods needs its own recipient field filled in before exchanging.
    public void validateForm() {
        // The checks run in order and the first matching slug type wins. A slug that matches none
        // goes straight to showPasswordStep.
        if (ShopGoodsBean.isWithdrawToBank(repository.goods.slug)) {
            if (StringUtils.isEmpty(view.getBankAccount())) {
                view.showMessage("请选择银行卡号");
                return;
            }
        } else if (ShopGoodsBean.isWithdrawToAlipay(repository.goods.slug)) {
            if (StringUtils.isEmpty(view.getAlipayAccount())) {
                view.showMessage("请选择支付宝");
                return;
            }
        } else if (ShopGoodsBean.isRealObject(repository.goods.slug)) {
            if (StringUtils.isEmpty(view.getAddressText())) {
                view.showMessage("请选择收货地址");
                return;
            }
        } else if (ShopGoodsBean.isTelephoneCharge(repository.goods.slug) || ShopGoodsBean.isTelephoneTrafficCharge(repository.goods.slug)) {
            if (StringUtils.isEmpty(view.getRechargeNumber())) {
                view.showMessage("请填写充值手机号码");
                return;
            }
        } else if (ShopGoodsBean.isQBCharge(repository.goods.slug)) {
            if (StringUtils.isEmpty(view.getRechargeNumber())) {
                view.showMessage("请填写充值QQ号码");
                return;
            }
        }
        view.showPasswordStep();
    }

    /**
     * Expects validateForm to have passed already. ExchangeTask reads the address id and recharge
     * number from the view itself.
     */
    public void exchange(String goodsId) {
        view.showProgress();
        MyApp.getInstance().executorService.execute(new ExchangeTask(this, goodsId));
    }

    /**
     * When the balance is enough, app_url is shown; otherwise the low-balance text is shown.
     */
    void toggleAppUrl(boolean enough) {
        if (enough) {
            view.showAppLink(repository.goods.app_url);
        } else {
            view.showLowBalance();
        }
    }
}
