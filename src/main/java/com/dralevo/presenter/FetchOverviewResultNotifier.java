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

    /**
     * The screen is filled only when both loads return "200". If either fails, the network error
     * shows even when the other succeeded, and nothing is saved.
     */
    public void run() {
        if ("200".equals(result) && "200".equals(taskResult)) {
            // The setter names don't match the values. In order they receive balance, daibal,
            // total, and then the list totals lget through active.
            outer.presenter.view.setSubtitle(outer.presenter.incomeRepository.incomeHome.balance);
            outer.presenter.view.setContent(outer.presenter.incomeRepository.incomeHome.daibal);
            outer.presenter.view.setTime(outer.presenter.incomeRepository.incomeHome.total);
            outer.presenter.view.setLevel(outer.presenter.incomeRepository.incomeHome.lget);
            outer.presenter.view.setRank(outer.presenter.incomeRepository.incomeHome.rget);
            outer.presenter.view.setAuthor(outer.presenter.incomeRepository.incomeHome.dget);
            outer.presenter.view.setCover(outer.presenter.incomeRepository.incomeHome.vget);
            outer.presenter.view.setLink(outer.presenter.incomeRepository.incomeHome.share);
            outer.presenter.view.setTag(outer.presenter.incomeRepository.incomeHome.zget);
            outer.presenter.view.setCount(outer.presenter.incomeRepository.incomeHome.zcget);
            outer.presenter.view.setScore(outer.presenter.incomeRepository.incomeHome.invite);
            outer.presenter.view.setRegion(outer.presenter.incomeRepository.incomeHome.active);
            outer.presenter.view.onLoadEnd();

            // The balance and pending amounts are persisted only after display, and never on
            // failure.
            outer.presenter.saveBalanceFromOverview();
            outer.presenter.saveUnfreezeFromOverview();
        } else {
            outer.presenter.view.onNetworkError();
        }
    }
}
