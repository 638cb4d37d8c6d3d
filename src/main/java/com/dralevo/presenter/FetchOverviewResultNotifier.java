/*
 * Main-thread callback for the income overview. It needs both the income-home load and the
 * novice-cost load to return "200". In that case it copies every incomeHome amount into the fields
 * view, ends loading, and saves the balance and pending amount. Otherwise it reports a network
 * error.
 */
package com.dralevo.presenter;

class FetchOverviewResultNotifier implements Runnable {
    final FetchOverviewTask outer;
    final String result;
    final String taskResult;

    FetchOverviewResultNotifier(FetchOverviewTask task, String msg, String taskMsg) {
        outer = task;
        result = msg;
        taskResult = taskMsg;
    }

    public void run() {
        // Both loads must succeed. A "200" income result paired with any other novice-cost result
        // still ends in onNetworkError.
        if ("200".equals(result) && "200".equals(taskResult)) {
            // incomeHome is non-null here because loadIncomeHome returned "200", and it creates
            // the bean before returning that code.
            outer.presenter.view.setBalance(outer.presenter.incomeRepository.incomeHome.balance);
            outer.presenter.view.setPendingBalance(outer.presenter.incomeRepository.incomeHome.daibal);
            outer.presenter.view.setTotal(outer.presenter.incomeRepository.incomeHome.total);
            outer.presenter.view.setLgetIncome(outer.presenter.incomeRepository.incomeHome.lget);
            outer.presenter.view.setRgetIncome(outer.presenter.incomeRepository.incomeHome.rget);
            outer.presenter.view.setDgetIncome(outer.presenter.incomeRepository.incomeHome.dget);
            outer.presenter.view.setVgetIncome(outer.presenter.incomeRepository.incomeHome.vget);
            outer.presenter.view.setShareIncome(outer.presenter.incomeRepository.incomeHome.share);
            outer.presenter.view.setZgetIncome(outer.presenter.incomeRepository.incomeHome.zget);
            outer.presenter.view.setZcgetIncome(outer.presenter.incomeRepository.incomeHome.zcget);
            outer.presenter.view.setInviteIncome(outer.presenter.incomeRepository.incomeHome.invite);
            outer.presenter.view.setActiveIncome(outer.presenter.incomeRepository.incomeHome.active);
            outer.presenter.view.onLoadEnd();

            // Saving runs after the view is updated and only on this success path, using the
            // values just displayed.
            outer.presenter.saveBalanceFromOverview();
            outer.presenter.saveUnfreezeFromOverview();
        } else {
            outer.presenter.view.onNetworkError();
        }
    }
}
