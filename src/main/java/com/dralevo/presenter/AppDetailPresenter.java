/*
 * Loads one download task off the main thread and then fills the view field by field. loadTask
 * runs on the app executor and returns a status string; the result is posted to the main handler,
 * where showAppDetail reads the task that loadTask left in repository.task.
 */
package com.dralevo.presenter;

import com.dralevo.account.DownloadTaskLoader;
import com.dralevo.application.MyApp;
import com.dralevo.model.DownloadTaskBean;
import com.dralevo.view2.DownloadView;

/**
 * Loads one download task's app details and hands each field to the view.
 */
public class AppDetailPresenter {

    DownloadView view;
    DownloadTaskLoader repository;

    public AppDetailPresenter(DownloadView view) {
        this.view = view;
        this.repository = new DownloadTaskLoader();
    }

    public void loadAppDetail(final String taskId) {
        view.onLoadStart();
        MyApp.getInstance().executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread; only the status string crosses back to the main
                // thread.
                final String result = repository.loadTask(taskId);
                MyApp.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAppDetail(result);
                    }
                });
            }
        });
    }

    void showAppDetail(String result) {
        // Any status other than "200" ends here with onNetworkError, and onLoadEnd is not called.
        if (!"200".equals(result)) {
            view.onNetworkError();
            return;
        }
        // Filled by the loadTask call that returned "200".
        DownloadTaskBean task = repository.task;
        view.showAppName(task.app_name);
        view.showAppTitle(task.app_title);
        view.showAppLogo(task.app_logo);
        view.showReward(task.total);
        view.showAppSize(task.app_size);
        view.showCompletedCount(task.ccount);
        view.showContent(task.content);
        view.showIntro(task.app_intro);
        view.showImages(task.app_image_list);
        // The whole task object is handed over so the button can use any field, such as
        // package_name.
        view.bindDownloadButton(task);
        view.onLoadEnd();
    }

    /**
     * The loaded app's package, which keys its download; empty until a task has loaded.
     */
    public String getPackageName() {
        return repository.task == null ? "" : repository.task.package_name;
    }
}
