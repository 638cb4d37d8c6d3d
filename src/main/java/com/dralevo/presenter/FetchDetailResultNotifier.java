/*
 * Main-thread callback for a detail load. On result "200" it fills the view from the loader's
 * detail object and ends loading. Any other result, including null, reports a network error.
 */
package com.dralevo.presenter;

class FetchDetailResultNotifier implements Runnable {
    final FetchDetailTask outer;
    final String result;

    FetchDetailResultNotifier(FetchDetailTask task, String msg) {
        outer = task;
        result = msg;
    }

    public void run() {
        if ("200".equals(result)) {
            outer.presenter.view.showTotal(outer.presenter.repository.detail.total);
            outer.presenter.view.showDetailList(outer.presenter.repository.detail.info);
            // The title is the detail name with 明细 appended; for example, the name 签到 gives 签到明细.
            outer.presenter.view.showDetailTitle(outer.presenter.repository.detail.name+"明细");
            outer.presenter.view.showName(outer.presenter.repository.detail.name);
            outer.presenter.view.onLoadEnd();
        } else {
            outer.presenter.view.onNetworkError();
        }
    }
}
