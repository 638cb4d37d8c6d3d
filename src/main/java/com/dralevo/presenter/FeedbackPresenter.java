/*
 * Drives the feedback screen. load fetches categories through FeedbackLoadTask, and showFeedback
 * offers what that fetch stored in repository.categories. submitFeedback sends the chosen
 * category, text and contact through FeedbackSubmitTask while the view shows progress.
 */
package com.dralevo.presenter;

import com.dralevo.account.FeedbackSubmitter;
import com.dralevo.application.MyApp;
import com.dralevo.model.FeedbackBean;
import com.dralevo.view2.FeedbackView;

public class FeedbackPresenter {

    FeedbackView view;
    FeedbackSubmitter repository;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        this.repository = new FeedbackSubmitter();
    }

    /**
     * Loads the question categories; LoadResultNotifier reports the outcome to the view.
     */
    public void load() {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new FeedbackLoadTask(this));
    }

    /**
     * Offers the loaded categories to pick from.
     */
    public void showFeedback() {
        // Shows whatever load left in repository.categories, so it belongs after a successful
        // load.
        view.showFeedbacks(repository.categories);
    }

    /**
     * The submitter checks the fields and sends them; FeedbackResultNotifier reports back.
     */
    public void submitFeedback(FeedbackBean bean, String content, String contact) {
        view.showProgress();
        // Progress is shown before the task starts.
        MyApp.getInstance().executorService.execute(new FeedbackSubmitTask(this, bean, content, contact));
    }
}
