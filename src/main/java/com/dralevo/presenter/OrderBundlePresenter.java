package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.AlipayBinding;
import com.dralevo.view.ExchangeRequest;
import com.dralevo.view2.AccountView;

/**
 * Binds an Alipay account: getPhone is the account, getEmail its phone and getAddress the real
 * name.
 */
public class OrderBundlePresenter {

    ExchangeRequest repository;
    AccountView view;

    public OrderBundlePresenter(AccountView view) {
        this.view = view;
        repository = new AlipayBinding();
    }

    public void submit() {
        final String account = view.getPhone();
        final String mobile = view.getEmail();
        final String realName = view.getAddress();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.submit(account, mobile, realName);
            }

            @Override
            void onSuccess(Bundle result) {
                view.saveAccount();
            }

            @Override
            void onFailure(String msg) {
                view.setNickName(msg);
            }
        }.start();
    }
}
