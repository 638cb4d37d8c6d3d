package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.PasswordChanger;
import com.dralevo.view2.PhoneCodeView;

/**
 * Change password: getPhone is the old password and getCode the new one, which is also sent as
 * the repeated password.
 */
public class CartBundlePresenter {

    PasswordChanger repository;
    PhoneCodeView view;

    public CartBundlePresenter(PhoneCodeView view) {
        this.view = view;
        repository = new PasswordChanger();
    }

    public void load() {
        final String password = view.getPhone();
        final String newPassword = view.getCode();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.changePassword(password, newPassword, newPassword);
            }

            @Override
            void onSuccess(Bundle result) {
                view.sendCode();
            }

            @Override
            void onFailure(String msg) {
                view.setPhone(msg);
            }
        }.start();
    }
}
