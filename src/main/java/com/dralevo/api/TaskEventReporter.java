/*
 * Sends analytics events through AnalyticsAgent, each with the app instance and a map of task id,
 * app name and current user id. The event id comes from a task item's type, from the caller, or
 * from a download status and type. DownloadTaskRequest calls reportDownloadStatus after every
 * download post.
 */
package com.dralevo.api;

import com.analytics.agent.AnalyticsAgent;
import com.dralevo.application.MyApp;
import com.dralevo.utils.StringUtils;
import com.dralevo.model.TaskItem;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class TaskEventReporter {
    /**
     * A type outside the four handled ones sends nothing. The comparisons are constant-first, so a
     * null type also just sends nothing.
     */
    public static void reportTaskEvent(TaskItem item) {
        Map<String, String> event = new HashMap<>();
        event.put("taskId", item.id);
        event.put("appName", item.name);
        event.put("userId", UserInfo.getUserId());

        if ("dtask".equals(item.type)) {
            AnalyticsAgent.report(MyApp.getInstance(), "1", event, 0);
        } else if ("vget".equals(item.type)) {
            AnalyticsAgent.report(MyApp.getInstance(), "13", event, 0);
        } else if ("vtask".equals(item.type)) {
            AnalyticsAgent.report(MyApp.getInstance(), "8", event, 0);
        } else if ("ntask".equals(item.type)) {
            AnalyticsAgent.report(MyApp.getInstance(), "11", event, 0);
        }
    }
    public static void reportTaskAction(String eventId, String taskId, String appName) {
        Map<String, String> event = new HashMap<>();
        event.put("taskId", taskId);
        event.put("appName", appName);
        event.put("userId", UserInfo.getUserId());
        AnalyticsAgent.report(MyApp.getInstance(), eventId, event, 0);
    }
    public static void reportDownloadStatus(String status, String type, String taskId, String appName) {
        Map<String, String> event = new HashMap<>();
        // A task id or app name that StringUtils.isEmpty reports as empty is stored as an empty
        // string.
        if (StringUtils.isEmpty(taskId)) {
            event.put("taskId", "");
        } else {
            event.put("taskId", taskId);
        }
        if (StringUtils.isEmpty(appName)) {
            event.put("appName", "");
        } else {
            event.put("appName", appName);
        }
        event.put("userId", UserInfo.getUserId());

        // Statuses "0", "1" and "2" each map to one event whatever the type. Status "3" reports
        // only for type "dget" or "vget", so status "3" with type "dtask" sends nothing, as does
        // any other status.
        if ("0".equals(status)) {
            AnalyticsAgent.report(MyApp.getInstance(), "3", event, 0);
        } else if ("1".equals(status)) {
            AnalyticsAgent.report(MyApp.getInstance(), "4", event, 0);
        } else if ("2".equals(status)) {
            AnalyticsAgent.report(MyApp.getInstance(), "5", event, 0);
        } else if ("dget".equals(type) && "3".equals(status)) {
            AnalyticsAgent.report(MyApp.getInstance(), "6", event, 0);
        } else if ("vget".equals(type) && "3".equals(status)) {
            AnalyticsAgent.report(MyApp.getInstance(), "7", event, 0);
        }
    }
}
