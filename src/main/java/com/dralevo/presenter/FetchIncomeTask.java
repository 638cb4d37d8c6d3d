/*
 * Executor job for IncomePresenter.load. It calls loadHome and posts the result string to
 * FetchIncomeResultNotifier on the main thread.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchIncomeTask implements Runnable {
    final IncomePresenter presenter;

    FetchIncomeTask(IncomePresenter incomePresenter) {
        presenter = incomePresenter;
    }

    public void run() {
        String msg = presenter.repository.loadHome();

        MyApp.mainHandler.post(new FetchIncomeResultNotifier(this, msg));
    }
}
