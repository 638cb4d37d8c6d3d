package com.dralevo.api;

import com.google.gson.Gson;
import com.dralevo.utils.EnvironmentReader;
import com.dralevo.model.UserEnvironment;

public class UserEnvironmentJson {
    /**
     * Parses the given string into a UserEnvironment and returns it as JSON.
     */
    public static String toEnvironmentJson(String s) {
        UserEnvironment obj = EnvironmentReader.read(s);
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
