/*
 * Submits the stored address on a worker thread and hands the returned Bundle to
 * AddressAddCallback through MyApp.mainHandler. Name, phone, post code, province, city and detail
 * come from the presenter's addressModel, and only the default flag is read from the view.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class AddressAddTask implements Runnable {

    final AddressFormPresenter presenter;

    AddressAddTask(AddressFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Bundle result = this.presenter.addressApi.submit(this.presenter.addressModel.getAddress().getName(),
                this.presenter.addressModel.getAddress().getMobile(), this.presenter.addressModel.getAddress().getPost_code(),
                this.presenter.addressModel.getAddress().getProvince(), this.presenter.addressModel.getAddress().getCity(),
                this.presenter.addressModel.getAddress().getAddress(), this.presenter.view.getDefaultFlag());
        MyApp.mainHandler.post(new AddressAddCallback(this, result));
    }
}
