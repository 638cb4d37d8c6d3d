/*
 * Background half of feedback submission. It calls the presenter's repository on the executor
 * thread, then posts FeedbackResultNotifier to the main handler so that view updates happen on the
 * UI thread.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.model.FeedbackBean;

class FeedbackSubmitTask implements Runnable {
    final FeedbackPresenter presenter;
    final FeedbackBean bean;
    final String feedback_content;
    final String feedback_phone;

    FeedbackSubmitTask(FeedbackPresenter feedbackPresenter, FeedbackBean feedbackBean, String content, String phone) {
        presenter = feedbackPresenter;
        bean = feedbackBean;
        feedback_content = content;
        feedback_phone = phone;
    }

    public void run() {
        Bundle bundle = presenter.repository.submitFeedback(bean, feedback_content, feedback_phone);

        // The returned bundle goes unchanged to the notifier, which reads ISSUCCESS and msg from
        // it.
        MyApp.mainHandler.post(new FeedbackResultNotifier(this, bundle));
    }
}
