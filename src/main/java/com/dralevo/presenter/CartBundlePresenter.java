/*
 * Changes the password: load reads the old and new values from the view, ProgressBundleTask sends
 * them on the executor, and the view hears either onPasswordChanged or the server message.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.PasswordChanger;
import com.dralevo.view2.PhoneCodeView;

/**
 * Change password: the new password is also sent as the repeated password.
 */
public class CartBundlePresenter {

    PasswordChanger repository;
    PhoneCodeView view;

    public CartBundlePresenter(PhoneCodeView view) {
        this.view = view;
        repository = new PasswordChanger();
    }

    public void load() {
        // Read before the task starts so the background request uses these values.
        final String password = view.getOldPassword();
        final String newPassword = view.getNewPassword();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                // The view has one new-password field, so it fills both the new and repeated
                // arguments.
                return repository.changePassword(password, newPassword, newPassword);
            }

            @Override
            void onSuccess(Bundle result) {
                view.onPasswordChanged();
            }

            @Override
            void onFailure(String msg) {
                view.showMessage(msg);
            }
        }.start();
    }
}
