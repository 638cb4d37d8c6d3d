/*
 * Posts a task's download status for the current user on an executor thread, queued by
 * TaskStatusReporter.reportTask. On a "200" reply with a positive price it shows a reward
 * notification and stores the returned balance. Whatever the outcome, it then sends a matching
 * analytics event through TaskEventReporter.reportDownloadStatus.
 */
package com.dralevo.api;

import com.dralevo.activity.DownloadTaskActivity;
import com.dralevo.notification.RewardNotifier;
import com.dralevo.utils.StringUtils;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class DownloadTaskRequest implements Runnable {
    final String taskId;
    final String type;
    final String status;
    final String appName;
    DownloadTaskRequest(String taskId, String type, String status, String appName) {
        this.taskId = taskId;
        this.type = type;
        this.status = status;
        this.appName = appName;
    }
    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("task_id", taskId);
            params.put("type", type);
            params.put("status", status);
            // Only status "3" adds shouldAddLottery. It is "1" when this task id appears in the
            // comma-separated list from DownloadTaskActivity.getShouldAddLottery(), and otherwise
            // an empty string. For example, the list "7,12" with taskId "12" sends "1".
            if ("3".equals(status)) {
                String shouldAddLottery = "";
                String taskList = DownloadTaskActivity.getShouldAddLottery();
                if (!StringUtils.isEmpty(taskList)) {
                    String[] lotteryTaskIds = taskList.split(",");
                    for (String id : lotteryTaskIds) {
                        if (taskId.equals(id)) {
                            shouldAddLottery = "1";
                            break;
                        }
                    }
                }
                params.put("shouldAddLottery", shouldAddLottery);
            }
            // The user id is appended to the request path, and the task fields travel as form
            // parameters.
            JSONObject result = HttpClient.post("http://api.taskreward.example/app/open/download/" + UserInfo.getUserId(), params);
            if (result != null) {
                if (result.getString("code").equals("200")) {
                    try {
                        double reward = Double.parseDouble(result.opt("price").toString());
                        // Only a price above zero triggers the notification and the balance save.
                        // A missing or unparsable price is caught here, so it never reaches the
                        // outer handler.
                        if (reward > 0) {
                            RewardNotifier.showRewardNotification("" + reward);
                            UserInfo.saveBalance(result.opt("balance").toString());
                        }
                    }catch (Exception e){

                    }
                } else {
                    result.getString("msg");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so the analytics event is sent whether the request
        // succeeded, failed or threw.
        TaskEventReporter.reportDownloadStatus(status, type, taskId, appName);
    }
}
