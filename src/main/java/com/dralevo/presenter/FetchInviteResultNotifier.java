package com.dralevo.presenter;

class FetchInviteResultNotifier implements Runnable {
    final FetchInviteTask outer;
    final String result;

    FetchInviteResultNotifier(FetchInviteTask task, String msg) {
        outer = task;
        result = msg;
    }

    /**
     * There is no onLoadStart/onLoadEnd pair on this path. On failure, it asks the view to
     * showSavedBalance instead of showing a network error.
     */
    public void run() {
        if ("200".equals(result)) {
            outer.presenter.view.showEntries(outer.presenter.repository.getEntries());
            outer.presenter.view.updateMarquee(outer.presenter.repository.getNotices());
            outer.presenter.view.showNotice(outer.presenter.repository.getVget());

            outer.presenter.view.showBalance(outer.presenter.repository.getBalance());


            // Persists values only after a "200" result.
            outer.presenter.saveBalance();
            outer.presenter.saveToBeUnfrozen();

            outer.presenter.view.showShopBanners(outer.presenter.repository.getBanners());

        }else {
            outer.presenter.view.showSavedBalance();
        }
    }
}
