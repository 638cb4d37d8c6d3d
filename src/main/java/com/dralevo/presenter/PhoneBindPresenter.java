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
     * The task captures the task id and loads its detail on the worker thread.
     */
    public void loadDetail(String taskId) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new PhoneBindTask(this, taskId));
    }
}
