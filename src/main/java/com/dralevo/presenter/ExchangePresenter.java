/*
 * Shows one exchange record. loadExchange fetches it on the executor and posts the status to the
 * main thread. showExchange shows the common fields, then one slug-specific section. The card
 * section keeps a toggled state in the repository that showExchangeDialog flips, and openAppUrl
 * opens the record's app_url.
 */
package com.dralevo.presenter;

import android.content.Intent;
import android.net.Uri;

import com.dralevo.account.ExchangeDetailLoader;
import com.dralevo.application.MyApp;
import com.dralevo.model.ExchangeBean;
import com.dralevo.model.ShopGoodsBean;
import com.dralevo.view2.ExchangeView;

/**
 * Details of one exchange record. The common fields are shown first, then the section of the
 * record's kind (slug).
 */
public class ExchangePresenter {

    ExchangeDetailLoader repository;
    ExchangeView view;

    public ExchangePresenter(ExchangeView view) {
        this.view = view;
        repository = new ExchangeDetailLoader();
    }

    public void loadExchange(final String id) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor; repository.exchange is filled when this returns "200".
                final String result = repository.loadExchange(id);
                MyApp.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than "200" shows the network error, and onLoadEnd is
                        // not called.
                        if ("200".equals(result)) {
                            showExchange(repository.exchange);
                        } else {
                            view.onNetworkError();
                        }
                    }
                });
            }
        });
    }

    void showExchange(ExchangeBean data) {
        view.showTitle(data.title);
        view.showPrice(data.cost);
        view.showTime(data.create_time);
        view.showStatusText(data.status);
        view.showImage(data.image);
        view.showUrl(data.app_url);
        // Checks run in this order and the first matching slug wins; a slug matching none only
        // shows the record's message as a tip.
        if (ShopGoodsBean.isRealObject(data.slug)) {
            view.showShippingInfo(data);
        } else if (ShopGoodsBean.isWithdrawToBank(data.slug)) {
            view.showBankInfo(data);
        } else if (ShopGoodsBean.isWithdrawToAlipay(data.slug)) {
            view.showAlipayInfo(data);
        } else if (ShopGoodsBean.isCoupon(data.slug)) {
            // Passes the repository's current toggled state so the card opens masked or plain as
            // last chosen.
            view.showCardInfo(data, repository.toggled);
        } else if (ShopGoodsBean.isLottery(data.slug)) {
            view.showPrizeInfo(data);
        } else {
            view.showTip(data.message);
        }
        view.onLoadEnd();
    }

    /**
     * A card bound to an app task asks first whether to open the app; any other card toggles
     * between its masked and plain number and password.
     */
    public void showExchangeDialog() {
        if (repository.isTaskInvalid()) {
            // toggle() flips the stored state and returns the new one, so each tap shows the other
            // form.
            view.showCardInfo(repository.exchange, repository.toggle());
        } else {
            view.showOpenAppDialog(repository.exchange);
        }
    }

    public void openAppUrl() {
        // The view decides how to handle the intent built from the stored app_url.
        view.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(repository.exchange.app_url)));
    }
}
