/*
 * Executor job that runs InviteFetcher.loadInviteIncome, with its two requests, and posts the
 * result to FetchInviteDataResultNotifier on the main thread.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchInviteDataTask implements Runnable {
    final InviteIncomePresenter presenter;

    FetchInviteDataTask(InviteIncomePresenter invitePresenter) {
        presenter = invitePresenter;
    }

    public void run() {
        String msg = presenter.repository.loadInviteIncome();
        MyApp.mainHandler.post(new FetchInviteDataResultNotifier(this, msg));
    }
}
