/*
 * Tells the server, for the current user, that a task item was shown, sending only the item's id.
 * The reply is checked only for a non-"200" code, and no UI or stored state changes.
 */
package com.dralevo.api;

import com.dralevo.model.TaskItem;
import com.dralevo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class ShowTaskCountRequest implements Runnable {
    final TaskItem item;
    ShowTaskCountRequest(TaskItem item) {
        this.item = item;
    }
    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            params.put("task_id", item.id);
            JSONObject result = HttpClient.post("http://api.taskreward.example/app/catch/showTaskCount/" + UserInfo.getUserId(), params);
            if (result != null && !result.getString("code").equals("200")) {
                result.getString("msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
