package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class PhoneBindTask implements Runnable {

    final PhoneBindPresenter presenter;
    final String phone;

    PhoneBindTask(PhoneBindPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void run() {
        // loadDetail runs off the main thread. The returned string decides the callback branch.
        String result = this.presenter.service.loadDetail(this.phone);
        MyApp.mainHandler.post(new PhoneBindCallback(this, result));
    }
}
