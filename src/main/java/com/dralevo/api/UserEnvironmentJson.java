/*
 * Lets callers get the device environment as a JSON string in one static call.
 */
package com.dralevo.api;

import com.google.gson.Gson;
import com.dralevo.utils.EnvironmentParser;
import com.dralevo.model.UserEnvironment;

public class UserEnvironmentJson {
    /**
     * Reads the device environment for a request with the given tag and returns it as JSON.
     */
    public static String toEnvironmentJson(String tag) {
        UserEnvironment environment = EnvironmentParser.read(tag);
        // A new Gson is built on each call, so calls share no serializer state.
        return new Gson().toJson(environment);
    }
}
