/*
 * Fetches the feedback categories on the executor thread and posts the status to the main handler
 * through LoadResultNotifier.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class FeedbackLoadTask implements Runnable {

    final FeedbackPresenter presenter;

    FeedbackLoadTask(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        String result = this.presenter.repository.loadCategories();
        MyApp.mainHandler.post(new LoadResultNotifier(this, result));
    }
}
