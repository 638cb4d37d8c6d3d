package com.dralevo.presenter;

import com.dralevo.account.TaskShareDetail;
import com.dralevo.application.MyApp;
import com.dralevo.view2.SwitchView;

public class PhoneBindPresenter {

    TaskShareDetail service;
    SwitchView view;

    public PhoneBindPresenter(SwitchView view) {
        this.view = view;
        this.service = new TaskShareDetail();
    }

    /**
     * The task captures the phone number and sends it from the worker thread.
     */
    public void submit(String phone) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new PhoneBindTask(this, phone));
    }
}
