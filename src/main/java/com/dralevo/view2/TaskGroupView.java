package com.dralevo.view2;

import com.dralevo.model.TaskManageTaskItem;

import java.util.List;

/**
 * View for a titled group of tasks, with the amount claimable tomorrow and a tip.
 */
public interface TaskGroupView extends BaseView {

    /**
     * 显示任务列表
     */
    void showTaskGroup(String title, List<TaskManageTaskItem> taskItems);

    /**
     * 显示明日可领取金额
     */
    void showClaimableTomorrow(String amount);

    /**
     * 任务分组提示
     */
    void showGroupTip(String tip);

}
