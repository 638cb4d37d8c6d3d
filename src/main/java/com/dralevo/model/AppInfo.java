/*
 * Holds an app's icon, name, package name and size; the icon is transient, so serialization skips
 * it.
 */
package com.dralevo.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

	public transient Drawable icon;

	public String appName;

	public String packageName;

	public long size;
}
