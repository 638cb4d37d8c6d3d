/*
 * Submits the edited address on a worker thread and posts the Bundle result to
 * AddressUpdateCallback through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class AddressUpdateTask implements Runnable {

    final AddressEditPresenter presenter;

    AddressUpdateTask(AddressEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The fields come from the form, but the default flag is the stored address's getAddrdef,
        // so the edit passes back whatever default flag was loaded.
        Bundle result = this.presenter.address.submit(this.presenter.view.getName(),
                this.presenter.view.getPhone(), this.presenter.view.getPostcode(),
                this.presenter.view.getProvince(),
                this.presenter.view.getCity(), this.presenter.view.getDetail(),
                this.presenter.address.getAddress().getAddrdef());
        MyApp.mainHandler.post(new AddressUpdateCallback(this, result));
    }
}
