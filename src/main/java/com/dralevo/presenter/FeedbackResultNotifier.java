/*
 * Main-thread callback for a feedback submission. It always hides the progress indicator first. It
 * reports success when ISSUCCESS is true and otherwise shows the bundle's msg text; a missing
 * ISSUCCESS key reads as false.
 */
package com.dralevo.presenter;

import android.os.Bundle;

class FeedbackResultNotifier implements Runnable {
    final FeedbackSubmitTask outer;
    final Bundle bundle;

    FeedbackResultNotifier(FeedbackSubmitTask task, Bundle resultBundle) {
        outer = task;
        bundle = resultBundle;
    }

    public void run() {
        outer.presenter.view.dismissProgress();
        if (bundle.getBoolean("ISSUCCESS")) {
            outer.presenter.view.onFeedbackSubmitted();
        } else {
            outer.presenter.view.showFeedbackMessage(bundle.getString("msg"));
        }
    }
}
