package com.dralevo.view2;

import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

/**
 * TaskListView — 任务列表视图接口
 * 包含：显示任务列表
 */
public interface TaskListView extends BaseView {

    /**
     * 显示任务列表
     */
    void showTaskList(List<TaskManageTaskItem> taskList);

}
