/*
 * Runs on the executor once DelayedZhuanTaskRequest's twenty-second delay has passed. It posts the
 * parent's task id, and a "200" reply shows a reward notification and saves the returned balance.
 */
package com.dralevo.api;

import com.dralevo.notification.RewardNotifier;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ZhuanTaskRequest implements Runnable {
    final DelayedZhuanTaskRequest parent;
    ZhuanTaskRequest(DelayedZhuanTaskRequest parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            params.put("task_id", parent.taskId);
            // The user id goes in the form body here, so unlike the other task requests the path
            // has no user segment.
            params.put("user_id", UserInfo.getUserId());
            JSONObject result = HttpClient.post("http://api.taskreward.example/app/open/zhuan/", params);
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
