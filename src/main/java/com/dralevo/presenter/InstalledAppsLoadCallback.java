/*
 * Runs on the main thread with the status from InstalledAppsLoadTask. On "200" it shows the
 * presenter's installedApps list; otherwise it reports a network error.
 */
package com.dralevo.presenter;

class InstalledAppsLoadCallback implements Runnable {

    final InstalledAppsLoadTask task;
    final String result;

    InstalledAppsLoadCallback(InstalledAppsLoadTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // onLoadEnd runs only on success; on failure only onNetworkError is called.
        if ("200".equals(result)) {
            this.task.presenter.view.showApps(this.task.presenter.model.installedApps);
            this.task.presenter.view.onLoadEnd();
        } else {
            this.task.presenter.view.onNetworkError();
        }
    }
}
