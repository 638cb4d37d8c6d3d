/*
 * Stores four on/off switches and three app slots in the default SharedPreferences of the MyApp
 * instance. Every accessor gets the preferences again through prefs(), and every write is a
 * synchronous commit, so a read right after a setter sees the new value. Each slot holds the Gson
 * JSON of an AppInfo under its own key. hasApp, getApp, saveApp and clearApp all index SLOTS, so
 * the first, second and third helpers are fixed calls with slots 0, 1 and 2.
 */
package com.dralevo.account;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.dralevo.application.MyApp;
import com.dralevo.model.AppInfo;
import com.google.gson.Gson;

/**
 * The stored settings switches and the three shortcut-app slots of the lock screen. A slot keeps
 * the app's name and package; its icon is read again from the package manager.
 */
public class AppSlots {

	/**
	 * The slot number indexes this array, so every slot method throws
	 * ArrayIndexOutOfBoundsException for a slot outside 0 to 2.
	 */
	private static final String[] SLOTS = {"launch_app_1", "launch_app_2", "launch_app_3"};

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance());
	}

	static boolean isEnabled(String key) {
		// The default of true makes a switch that was never written read as on, so on a fresh
		// install every feature is enabled.
		return prefs().getBoolean(key, true);
	}

	static void setEnabled(String key, boolean enabled) {
		// commit() writes to storage before it returns, so the calling thread waits for the write.
		prefs().edit().putBoolean(key, enabled).commit();
	}

	public static boolean isLaunchEnabled() {
		return isEnabled("launch_enabled");
	}

	public static void setLaunchEnabled(boolean enabled) {
		setEnabled("launch_enabled", enabled);
	}

	public static boolean isNotifyEnabled() {
		return isEnabled("notify_enabled");
	}

	public static void setNotifyEnabled(boolean enabled) {
		setEnabled("notify_enabled", enabled);
	}

	public static boolean isFloatEnabled() {
		return isEnabled("float_enabled");
	}

	public static void setFloatEnabled(boolean enabled) {
		setEnabled("float_enabled", enabled);
	}

	public static boolean isLockEnabled() {
		return isEnabled("lock_enabled");
	}

	public static void setLockEnabled(boolean enabled) {
		setEnabled("lock_enabled", enabled);
	}

	public static boolean hasApp(int slot) {
		// A slot counts as filled once saveApp has stored it, whatever its JSON holds; clearApp
		// removes the key and this turns false again.
		return prefs().contains(SLOTS[slot]);
	}

	public static AppInfo getApp(int slot) {
		// Expects the slot to hold JSON written by saveApp.
		AppInfo app = new Gson().fromJson(prefs().getString(SLOTS[slot], null), AppInfo.class);
		try {
			app.icon = MyApp.getInstance().getPackageManager().getApplicationIcon(app.packageName);
		} catch (PackageManager.NameNotFoundException e) {
			// uninstalled since it was chosen: the slot shows no icon
		}
		return app;
	}

	public static void saveApp(int slot, AppInfo app) {
		prefs().edit().putString(SLOTS[slot], new Gson().toJson(app)).commit();
	}

	public static void clearApp(int slot) {
		prefs().edit().remove(SLOTS[slot]).commit();
	}

	public static boolean hasFirstApp() {
		return hasApp(0);
	}

	public static boolean hasSecondApp() {
		return hasApp(1);
	}

	public static boolean hasThirdApp() {
		return hasApp(2);
	}

	public static AppInfo getFirstApp() {
		return getApp(0);
	}

	public static AppInfo getSecondApp() {
		return getApp(1);
	}

	public static AppInfo getThirdApp() {
		return getApp(2);
	}
}
