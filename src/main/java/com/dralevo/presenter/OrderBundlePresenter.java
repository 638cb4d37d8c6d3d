/*
 * Binds an Alipay account: submit snapshots account, phone and real name from the view,
 * ProgressBundleTask sends them through AlipayBinding on the executor, and the view gets
 * onAccountBound or the server message.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.AlipayBinding;
import com.dralevo.view.ExchangeRequest;
import com.dralevo.view2.AccountView;

/**
 * Binds an Alipay account.
 */
public class OrderBundlePresenter {

    ExchangeRequest repository;
    AccountView view;

    public OrderBundlePresenter(AccountView view) {
        this.view = view;
        repository = new AlipayBinding();
    }

    public void submit() {
        // Read on the calling thread before the task starts; the background request sees only
        // these finals.
        final String account = view.getAccount();
        final String mobile = view.getPhone();
        final String realName = view.getRealName();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.submit(account, mobile, realName);
            }

            @Override
            void onSuccess(Bundle result) {
                view.onAccountBound();
            }

            @Override
            void onFailure(String msg) {
                view.showMessage(msg);
            }
        }.start();
    }
}
