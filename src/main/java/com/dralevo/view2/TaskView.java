package com.dralevo.view2;

import com.dralevo.model.TaskItem;

import java.util.List;

/**
 * TaskView — 任务视图接口
 * 包含：加载进度、显示任务列表、任务项、进度百分比、任务状态等
 */
public interface TaskView{

    /**
     * 显示加载进度条
     */
    void showProgress();

    /**
     * 隐藏加载进度条
     */
    void hideProgress();

    /**
     * 显示任务列表
     */
    void showTasks(List tasks);

    /**
     * 显示单个任务项
     */
    void showTaskItem(TaskItem taskItem);

    /**
     * 提示加载失败并关闭锁屏
     */
    void showErrorAndFinish(String message);

    /**
     * 设置进度条百分比
     */
    void setPercent(double percent);

    /**
     * 设置进度条索引
     */
    void setProgressIndex(int index);

    /**
     * 任务完成
     */
    void onTaskDone(TaskItem taskItem);

    /**
     * 领取任务奖励
     */
    void onTaskReward(TaskItem taskItem);

    /**
     * 任务已结束/关闭
     */
    void onTaskFinish(TaskItem taskItem);

    /**
     * 点击任务
     */
    void onTaskClick(TaskItem taskItem);

    /**
     * 显示任务提示
     */
    void showTaskTip(String tip);

    /**
     * 刷新任务列表
     */
    void refreshTasks();

}
