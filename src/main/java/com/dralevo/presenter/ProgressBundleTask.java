/*
 * Subclasses supply request, which runs on the executor thread, and the two result handlers, which
 * run on the main thread. start shows progress and queues the task; run posts the outcome back
 * through MyApp.mainHandler.
 */
package com.dralevo.presenter;

import android.os.Bundle;

import com.dralevo.application.MyApp;
import com.dralevo.view2.Lifecycle;

/**
 * Runs one request on the executor while the view shows its progress, then hands the result
 * Bundle ("ISSUCCESS", "msg") to onSuccess or onFailure on the main thread.
 */
abstract class ProgressBundleTask implements Runnable {

    final Lifecycle progressView;

    ProgressBundleTask(Lifecycle progressView) {
        this.progressView = progressView;
    }

    abstract Bundle request();

    abstract void onSuccess(Bundle result);

    abstract void onFailure(String msg);

    void start() {
        // Progress is shown before queueing so it is visible for the whole request.
        progressView.showProgress();
        MyApp.getInstance().executorService.execute(this);
    }

    @Override
    public void run() {
        final Bundle result = request();
        MyApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Progress is hidden before either handler runs, so a handler can show its own
                // dialog or message.
                progressView.hideProgress();
                // getBoolean gives false when "ISSUCCESS" is absent, so such a result takes the
                // failure path with the Bundle's "msg".
                if (result.getBoolean("ISSUCCESS")) {
                    onSuccess(result);
                } else {
                    onFailure(result.getString("msg"));
                }
            }
        });
    }
}
