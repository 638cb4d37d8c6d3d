package com.dralevo.view2;

import com.dralevo.model.NewpersonTaskBean;
import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

/**
 * NewbieTaskView — 新手任务视图接口
 * 包含：新手任务、任务列表、任务提示等
 */
public interface NewbieTaskView extends BaseView {

    /**
     * 显示新手任务列表
     */
    void showNewbieTaskList(String titleName, List<TaskManageTaskItem> taskItems);

    /**
     * 显示新手任务
     */
    void showNewbieTask(NewpersonTaskBean newpersonTaskBean);

    /**
     * 新手任务完成
     */
    void onNewbieTaskDone(NewpersonTaskBean newpersonTaskBean);

    /**
     * 显示新手任务分组
     */
    void showNewbieTaskGroup(String title, List<TaskManageTaskItem> taskItems);

    /**
     * 显示待激活金额
     */
    void showToBeActivatedAmount(String amount);

    /**
     * 显示新手任务解锁
     */
    void showNewbieTaskUnlock(String title, List<TaskManageTaskItem> taskItems);

    /**
     * 按待激活金额显示金额行或暂无提示
     */
    void toggleToBeActivatedRow(String amount);

}
