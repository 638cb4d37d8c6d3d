/*
 * Coordinates the task pager. loadTasks fetches the tasks on the executor, TaskLoadCallback shows
 * them, and each page change binds, reports and counts the selected task. Each open or share
 * method first hands the task to the view, then reports an action code with the task's id and
 * name.
 */
package com.dralevo.presenter;

import android.support.v4.view.ViewPager;

import com.dralevo.account.OpenShowRepository;
import com.dralevo.api.TaskEventReporter;
import com.dralevo.api.TaskRequestDispatcher;
import com.dralevo.application.MyApp;
import com.dralevo.model.TaskItem;
import com.dralevo.view2.TaskView;

public class TaskListPresenter implements ViewPager.OnPageChangeListener {

    TaskView view;
    OpenShowRepository model;

    public TaskListPresenter(TaskView view) {
        this.view = view;
        this.model = new OpenShowRepository();
    }

    public void runBoundTask() {
        view.runBoundTask();
    }

    @Override
    public void onPageSelected(int position) {
        // Skips selection while tasks is null or empty. position is used as an index, so it must
        // stay below tasks.size().
        if (null != model.tasks && model.tasks.size() > 0) {
            TaskItem taskItem = model.tasks.get(position);
            TaskEventReporter.reportTaskEvent(taskItem);
            TaskRequestDispatcher.requestShowTaskCount(taskItem);
            view.bindTask(taskItem);
            view.updateArrows();
            // The selected position is kept in a static field on OpenShowRepository rather than on
            // this presenter.
            OpenShowRepository.taskCount = position;
            view.blurPageBackground(position);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void loadTasks(boolean useCache) {
        MyApp.getInstance().executorService.execute(new TaskLoadRunnable(this, useCache));
    }

    public void setUpNoviceGuide() {
        view.setUpNoviceGuide();
    }

    public void openAppOrDownload(TaskItem task) {
        view.openAppOrDownload(task);
        TaskEventReporter.reportTaskAction("14", task.id, task.name);
    }

    public void openDownloadTask(TaskItem task) {
        view.openDownloadTask(task.id);
        TaskEventReporter.reportTaskAction("2", task.id, task.name);
    }

    public void openTaskPage(TaskItem task) {
        view.openTaskPage(task);
        TaskEventReporter.reportTaskAction("10", task.id, task.name);
    }

    public void openReadPage(TaskItem task) {
        view.openReadPage(task);
        // The read page is the only one that also calls requestLvTaskDelayed besides the action
        // report.
        TaskRequestDispatcher.requestLvTaskDelayed(task.id);
        TaskEventReporter.reportTaskAction("9", task.id, task.name);
    }

    public void shareTask(TaskItem task) {
        view.shareTask(task);
        TaskEventReporter.reportTaskAction("12", task.id, task.name);
    }
}
