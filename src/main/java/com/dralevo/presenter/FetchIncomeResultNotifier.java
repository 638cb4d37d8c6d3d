/*
 * Main-thread callback for IncomePresenter.load. On "200" it fills the balance, notice, marquee,
 * shop banners and entries from the repository and ends loading. It then saves the balance and the
 * to-be-unfrozen amount. Any other result shows a network error.
 */
package com.dralevo.presenter;

class FetchIncomeResultNotifier implements Runnable {
    final FetchIncomeTask outer;
    final String result;

    FetchIncomeResultNotifier(FetchIncomeTask task, String msg) {
        outer = task;
        result = msg;
    }

    public void run() {
        if ("200".equals(result)) {
            outer.presenter.view.showBalance(outer.presenter.repository.getBalance());
            outer.presenter.view.showNotice(outer.presenter.repository.getVget());
            outer.presenter.view.startMarquee(outer.presenter.repository.getNotices());
            outer.presenter.view.showShopBanners(outer.presenter.repository.getBanners());
            outer.presenter.view.showEntries(outer.presenter.repository.getEntries());

            outer.presenter.view.onLoadEnd();

            // Saving comes after the view update and only on success, so a failed load leaves the
            // saved values as they were.
            outer.presenter.saveBalance();
            outer.presenter.saveToBeUnfrozen();
        } else {
            outer.presenter.view.onNetworkError();
        }
    }
}
