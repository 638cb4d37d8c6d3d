package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;

class AddressRemoveTask implements Runnable {

    final AddressFormPresenter presenter;

    AddressRemoveTask(AddressFormPresenter presenter) {
        this.presenter = presenter;
    }

    // Deletes on the worker thread and reports the result to the view on the main thread.
    @Override
    public void run() {
        final Bundle result = this.presenter.addressModel.delete();
        MyApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                presenter.view.hideProgress();
                // On ISSUCCESS the screen closes. Otherwise the server msg is shown as a toast.
                if (result.getBoolean("ISSUCCESS")) {
                    presenter.view.close();
                } else {
                    presenter.view.showDeleteMessage(result.getString("msg"));
                }
            }
        });
    }
}
