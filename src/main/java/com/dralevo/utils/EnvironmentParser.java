/*
 * Each call builds a new UserEnvironment from the Build constants and from the version and channel
 * that StringUtils reads through the package manager; tag is stored as given.
 */
package com.dralevo.utils;

import android.os.Build;

import com.dralevo.model.UserEnvironment;

/**
 * Reads the device environment for a request tagged with what the user is doing.
 */
public class EnvironmentParser {

    public static UserEnvironment read(String tag) {
        UserEnvironment env = new UserEnvironment();
        env.tag = tag;
        env.model = Build.MODEL;
        env.brand = Build.BRAND;
        env.os_version = Build.VERSION.RELEASE;
        env.sdk = Build.VERSION.SDK_INT;
        // Empty when the package cannot be looked up.
        env.app_version = StringUtils.getVersion();
        env.channel = StringUtils.getChannel();
        return env;
    }
}
