/*
 * Executor job for IncomePresenter.loadInviteIncome. It reloads the home data with loadHome and
 * posts the result to FetchInviteResultNotifier on the main thread.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchInviteTask implements Runnable {
    final IncomePresenter presenter;

    FetchInviteTask(IncomePresenter incomePresenter) {
        presenter = incomePresenter;
    }

    public void run() {
        String msg = presenter.repository.loadHome();
        MyApp.mainHandler.post(new FetchInviteResultNotifier(this, msg));
    }
}
