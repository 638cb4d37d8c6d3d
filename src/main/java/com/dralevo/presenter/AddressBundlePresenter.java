/*
 * Adds a receive address in two steps. load snapshots the form fields from the view,
 * ProgressBundleTask sends them on the executor, and on success the same values are added to the
 * local list under the server's "address_id" before the view is told. On failure the server
 * message is shown and the local list is untouched.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.account.AddressSaver;
import com.dralevo.view.PurchaseRequest;
import com.dralevo.view2.PasswordView;

/**
 * Adds a receive address. The saved address joins the local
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
        // All fields are read on the calling thread before the task starts, so the background
        // request and the local insert use the same snapshot.
        final String name = view.getName();
        final String mobile = view.getPhone();
        final String postcode = view.getPostcode();
        final String province = view.getProvince();
        final String city = view.getCity();
        final String street = view.getStreet();
        final String isDefault = view.getDefaultFlag();
        new ProgressBundleTask(view) {
            @Override
            Bundle request() {
                return repository.submit(name, mobile, postcode, province, city, street, isDefault);
            }

            @Override
            void onSuccess(Bundle result) {
                // The local copy is added only after the server accepted the address, keyed by the
                // id taken from the result Bundle.
                repository.addLocalAddress(result.getString("address_id"), name, mobile, postcode, province, city, street, isDefault);
                view.onAddressAdded();
            }

            @Override
            void onFailure(String msg) {
                view.showMessage(msg);
            }
        }.start();
    }
}
