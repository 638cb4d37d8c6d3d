/*
 * Posts a reward amount for the current user, queued by TaskRequestDispatcher.requestRslide. The
 * server's "200" reply drives the reward notification and the balance save, as in the other task
 * requests.
 */
package com.dralevo.api;

import com.dralevo.notification.RewardNotifier;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class RslideTaskRequest implements Runnable {
    final Object price;
    RslideTaskRequest(Object price) {
        this.price = price;
    }
    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            // At runtime price must be a Double. Any other type throws a ClassCastException, which
            // the catch below handles, and then nothing is posted. For example, 0.5 is sent as
            // "0.5".
            params.put("price", "" + ((Double) price).doubleValue());
            JSONObject result = HttpClient.post("http://api.taskreward.example/app/open/rslide/" + UserInfo.getUserId(), params);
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
