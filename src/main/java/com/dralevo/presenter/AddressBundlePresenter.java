package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.AddressSaver;
import com.dralevo.view.PurchaseRequest;
import com.dralevo.view2.PasswordView;

/**
 * Adds a receive address. The PasswordView getters carry the form: getPassword the name,
 * getAccount the phone, getConfirmPassword the postcode, getMobile the province, getNewPassword
 * the city, getCode the street and getCaptcha the default flag. The saved address joins the local
 * list under the id the server answers.
 */
public class AddressBundlePresenter {

    PurchaseRequest repository;
    PasswordView view;

    public AddressBundlePresenter(PasswordView view) {
        this.view = view;
        repository = new AddressSaver();
    }

    public void load() {
        final String name = view.getPassword();
        final String mobile = view.getAccount();
        final String postcode = view.getConfirmPassword();
        final String province = view.getMobile();
        final String city = view.getNewPassword();
        final String street = view.getCode();
        final String isDefault = view.getCaptcha();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.submit(name, mobile, postcode, province, city, street, isDefault);
            }

            @Override
            void onSuccess(Bundle result) {
                repository.addLocalAddress(result.getString("address_id"), name, mobile, postcode, province, city, street, isDefault);
                view.submitPassword();
            }

            @Override
            void onFailure(String msg) {
                view.setCode(msg);
            }
        }.start();
    }
}
