package com.dralevo.view2;

import com.dralevo.model.TaskItem;

import java.util.List;

/**
 * TaskView — 任务视图接口
 * 包含：翻页箭头、新手引导、显示任务列表、任务项、奖励金额、任务状态等
 */
public interface TaskView{

    /**
     * 按当前页更新翻页箭头
     */
    void updateArrows();

    /**
     * 按需启动新手引导
     */
    void setUpNoviceGuide();

    /**
     * 显示任务列表
     */
    void showTasks(List tasks);

    /**
     * 打开任务的应用，未安装时打开其下载页
     */
    void openAppOrDownload(TaskItem taskItem);

    /**
     * 提示加载失败并关闭锁屏
     */
    void showErrorAndFinish(String message);

    /**
     * 显示右滑奖励金额
     */
    void showRewardPrice(double price);

    /**
     * 模糊该页的背景
     */
    void blurPageBackground(int index);

    /**
     * 打开 ztask 任务网页
     */
    void openTaskPage(TaskItem taskItem);

    /**
     * 分享任务
     */
    void shareTask(TaskItem taskItem);

    /**
     * 把任务绑定到锁屏
     */
    void bindTask(TaskItem taskItem);

    /**
     * 打开阅读任务网页
     */
    void openReadPage(TaskItem taskItem);

    /**
     * 打开下载任务页
     */
    void openDownloadTask(String taskId);

    /**
     * 执行当前绑定任务的操作
     */
    void runBoundTask();

}
