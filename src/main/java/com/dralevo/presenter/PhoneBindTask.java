/*
 * Loads the detail for the captured task id on a worker thread and posts the returned status
 * string to PhoneBindCallback through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class PhoneBindTask implements Runnable {

    final PhoneBindPresenter presenter;
    final String taskId;

    PhoneBindTask(PhoneBindPresenter presenter, String taskId) {
        this.presenter = presenter;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        String result = this.presenter.service.loadDetail(this.taskId);
        MyApp.mainHandler.post(new PhoneBindCallback(this, result));
    }
}
