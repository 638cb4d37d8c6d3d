/*
 * Calls loadNoviceCost on a worker thread and passes its status string to InviteFetchCallback
 * through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class InviteFetchTask implements Runnable {

    final InviteInfoPresenter presenter;

    InviteFetchTask(InviteInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.service.loadNoviceCost();
        MyApp.mainHandler.post(new InviteFetchCallback(this, result));
    }
}
