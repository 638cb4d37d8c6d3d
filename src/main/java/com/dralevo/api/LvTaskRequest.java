/*
 * Runs on the executor once DelayedLvTaskRequest's five-second delay has passed. It posts the
 * parent's task id with the user id in the path. A "200" reply shows a reward notification with
 * the returned price and saves the returned balance, while exceptions are caught and printed.
 */
package com.dralevo.api;

import com.dralevo.notification.RewardNotifier;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LvTaskRequest implements Runnable {
    final DelayedLvTaskRequest parent;
    LvTaskRequest(DelayedLvTaskRequest parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            // The task id is read through the parent delayed request that created this runnable.
            params.put("task_id", parent.taskId);
            JSONObject result = HttpClient.post("http://api.taskreward.example/app/open/lvtask/" + UserInfo.getUserId(), params);
            if (result != null) {
                if (result.getString("code").equals("200")) {
                    double reward = Double.parseDouble(result.opt("price").toString());
                    RewardNotifier.showRewardNotification("" + reward);
                    UserInfo.saveBalance(result.opt("balance").toString());

                } else {
                    result.getString("msg");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
