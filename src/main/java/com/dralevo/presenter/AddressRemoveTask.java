package com.dralevo.presenter;

import android.os.Bundle;

class AddressRemoveTask implements Runnable {

    final AddressFormPresenter presenter;

    AddressRemoveTask(AddressFormPresenter presenter) {
        this.presenter = presenter;
    }

    // Reports the result to the view directly from the worker thread.
    @Override
    public void run() {
        Bundle result = this.presenter.addressModel.delete();
        // On ISSUCCESS the screen closes. Otherwise the server msg is shown in the postcode field.
        if (result.getBoolean("ISSUCCESS")) {
            this.presenter.view.close();
        } else {
            this.presenter.view.setPostcode(result.getString("msg"));
        }
    }
}
