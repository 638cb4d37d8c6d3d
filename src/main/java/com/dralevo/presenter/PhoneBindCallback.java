/*
 * Applies a loaded task detail to the SwitchView. "200" sets the money from getDget, the unit
 * money from getVget and the enabled state from isShow before ending loading, and "error" calls
 * onNetworkError.
 */
package com.dralevo.presenter;

class PhoneBindCallback implements Runnable {

    final PhoneBindTask task;
    final String result;

    PhoneBindCallback(PhoneBindTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        if ("200".equals(result)) {
            this.task.presenter.view.setMoney(this.task.presenter.service.getDget());
            this.task.presenter.view.setUnitMoney(this.task.presenter.service.getVget());
            this.task.presenter.view.setEnabled(this.task.presenter.service.isShow());
            this.task.presenter.view.onLoadEnd();
        } else if ("error".equals(result)) {
            this.task.presenter.view.onNetworkError();
        }
    }
}
