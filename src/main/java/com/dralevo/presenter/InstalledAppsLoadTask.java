/*
 * Lists installed apps on the executor thread and posts the status to the main handler as an
 * InstalledAppsLoadCallback.
 */
package com.dralevo.presenter;

import com.dralevo.application.MyApp;

class InstalledAppsLoadTask implements Runnable {

    final AppInfoPresenter presenter;

    InstalledAppsLoadTask(AppInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Fills presenter.model.installedApps, which the callback reads on the main thread.
        String result = presenter.model.loadInstalledApps();
        MyApp.mainHandler.post(new InstalledAppsLoadCallback(this, result));
    }
}
