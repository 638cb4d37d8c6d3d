package com.dralevo.view2;

import com.dralevo.model.DownloadTaskBean;

import java.util.HashMap;
import java.util.List;

/**
 * DownloadView — 下载任务视图接口
 * 包含：下载任务、下载状态回调、下载列表管理
 */
public interface DownloadView extends BaseView {

    /**
     * 显示下载任务
     */
    void showDownloadTask(DownloadTaskBean task);

    /**
     * 显示下载任务列表
     */
    void showDownloadTasks(List<HashMap<String,String>> tasks);

    /**
     * 开始下载
     */
    void onDownloadStart(String taskId);

    /**
     * 下载进度更新
     */
    void onDownloadProgress(String taskId);

    /**
     * 下载完成
     */
    void onDownloadDone(String taskId);

    /**
     * 暂停下载
     */
    void onDownloadPause(String taskId);

    /**
     * 恢复下载
     */
    void onDownloadResume(String taskId);

    /**
     * 下载失败
     */
    void onDownloadFail(String taskId);

    /**
     * 取消下载
     */
    void onDownloadCancel(String taskId);

    /**
     * 移除任务
     */
    void removeDownload(String taskId);

    /**
     * 清空下载列表
     */
    void clearDownloads();

}
