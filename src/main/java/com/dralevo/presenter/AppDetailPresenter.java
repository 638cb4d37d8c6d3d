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
        if (!"200".equals(result)) {
            view.onNetworkError();
            return;
        }
        DownloadTaskBean task = repository.task;
        view.onDownloadStart(task.app_name);
        view.onDownloadProgress(task.app_title);
        view.onDownloadDone(task.app_logo);
        view.onDownloadResume(task.total);
        view.onDownloadFail(task.app_size);
        view.removeDownload(task.ccount);
        view.onDownloadCancel(task.content);
        view.onDownloadPause(task.app_intro);
        view.showDownloadTasks(task.app_image_list);
        view.showDownloadTask(task);
        view.onLoadEnd();
    }

    /**
     * The loaded app's package, which keys its download; empty until a task has loaded.
     */
    public String getPackageName() {
        return repository.task == null ? "" : repository.task.package_name;
    }
}
