/*
 * Executor job for IncomeOverviewPresenter.loadOverview. It loads income data and novice-cost
 * data, then posts both result codes to FetchOverviewResultNotifier on the main thread.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FetchOverviewTask implements Runnable {
    final IncomeOverviewPresenter presenter;

    FetchOverviewTask(IncomeOverviewPresenter overviewPresenter) {
        presenter = overviewPresenter;
    }

    public void run() {
        String msg = presenter.incomeRepository.loadIncomeHome();
        // Runs after the income load even when that load failed.
        String taskRe = presenter.taskRepository.loadNoviceCost();

        MyApp.mainHandler.post(new FetchOverviewResultNotifier(this, msg, taskRe));
    }
}
