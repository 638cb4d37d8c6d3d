/*
 * Executor job for IncomePresenter.claimRedPacket. It calls the repository's claimRedPacket and
 * posts the result code to FetchRefreshResultNotifier on the main thread.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchRefreshTask implements Runnable {
    final IncomePresenter presenter;

    FetchRefreshTask(IncomePresenter incomePresenter) {
        presenter = incomePresenter;
    }

    public void run() {
        String msg = presenter.repository.claimRedPacket();

        MyApp.mainHandler.post(new FetchRefreshResultNotifier(this, msg));
    }
}
