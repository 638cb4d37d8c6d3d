/*
 * Main-thread callback for a feedback load. Result "200" ends loading, and any other result,
 * including null, reports a network error.
 */
package com.dralevo.presenter;

class LoadResultNotifier implements Runnable {
    final FeedbackLoadTask outer;
    final String result;

    LoadResultNotifier(FeedbackLoadTask task, String msg) {
        outer = task;
        result = msg;
    }

    public void run() {
        if ("200".equals(this.result)) {
            outer.presenter.view.onLoadEnd();
        } else {
            outer.presenter.view.onNetworkError();

        }
    }
}
