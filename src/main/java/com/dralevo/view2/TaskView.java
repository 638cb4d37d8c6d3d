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
     * 显示单个任务项
     */
    void showTaskItem(TaskItem taskItem);

    /**
     * 提示加载失败并关闭锁屏
     */
    void showErrorAndFinish(String message);

    /**
     * 显示右滑奖励金额
     */
    void showRewardPrice(double price);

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
