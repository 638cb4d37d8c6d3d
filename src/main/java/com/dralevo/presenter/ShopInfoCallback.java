/*
 * Shows shop info for MainPresenter after ShopInfoFetchTask, reading the banners and posts of the
 * presenter's repository once loadNotice has returned.
 */
package com.dralevo.presenter;

class ShopInfoCallback implements Runnable {
    final ShopInfoFetchTask task;
    final String result;

    ShopInfoCallback(ShopInfoFetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // banners and posts are shown only after "200". Otherwise onNetworkError runs and
        // onLoadEnd is skipped.
        if ("200".equals(result)) {
            this.task.presenter.view.showBanners(this.task.presenter.repository.banners);
            this.task.presenter.view.showActivityBoards(this.task.presenter.repository.posts);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
