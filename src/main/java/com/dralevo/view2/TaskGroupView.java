package com.dralevo.view2;

import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

/**
 * View for a titled group of tasks, with open and tip callbacks.
 */
public interface TaskGroupView extends BaseView {

    /**
     * 显示任务列表
     */
    void showTaskGroup(String title, List<TaskManageTaskItem> taskItems);

    /**
     * 任务分组打开
     */
    void onTaskOpen(String title);

    /**
     * 任务分组提示
     */
    void showGroupTip(String tip);

}
