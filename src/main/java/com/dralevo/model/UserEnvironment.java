/*
 * Holds device model, brand, OS version, SDK level, app version and channel as plain fields with
 * no behavior.
 */
package com.dralevo.model;

/**
 * The device and app environment sent with login, register, SMS code and exchange as "pjson".
 */
public class UserEnvironment {
    public String tag;
    public String model;
    public String brand;
    public String os_version;
    public int sdk;
    public String app_version;
    public String channel;
}
