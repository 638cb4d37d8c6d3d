/*
 * Callbacks for one request: start, completion, and either a success JSON result or a failure
 * message.
 */
package com.dralevo.api;

import org.json.JSONObject;

public interface TaskCallback {
    public void onStart();
    public void onComplete();
    public void onSuccess(JSONObject result);
    public void onFailure(String msg);
}
