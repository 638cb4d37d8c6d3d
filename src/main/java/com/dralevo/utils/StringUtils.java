/*
 * Stateless static helpers. Those that need a Context use MyApp.getInstance, so they work only
 * once the application object exists. Lookups that can fail (phone number, channel, version)
 * return an empty string instead of throwing. Both patterns are compiled once and shared by all
 * calls.
 */
package com.dralevo.utils;

import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dralevo.application.MyApp;

import java.io.File;
import java.util.regex.Pattern;

/**
 * String, message, device and file helpers used across the app.
 */
public class StringUtils {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,14}$");

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isBlank(String s) {
		// Unlike isEmpty, a string of only spaces counts as blank.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isValidEmail(String s) {
		return s != null && EMAIL.matcher(s).matches();
	}

	/** 6 to 14 letters or digits. */
	public static boolean isValidPassword(String s) {
		return s != null && PASSWORD.matcher(s).matches();
	}

	/** Replaces the characters from start (inclusive) to end (exclusive) with '*'. */
	public static String mask(String s, int start, int end) {
		// start is clamped to 0 and end to the length. mask("abcdefgh", 2, 5) gives "ab***fgh",
		// and start >= end changes nothing.
		StringBuilder sb = new StringBuilder(s);
		for (int i = Math.max(0, start); i < Math.min(end, s.length()); i++) {
			sb.setCharAt(i, '*');
		}
		return sb.toString();
	}

	public static void showToast(String text) {
		ToastUtil.show(text);
	}

	public static ProgressDialog createProgressDialog(Context context, String title, String message,
			boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(context, title, message, indeterminate, cancelable, cancelListener);
	}

	public static String getDefaultShareText() {
		return "来自滑板鞋锁屏的推广链接，点一下呗~";
	}

	/**
	 * Empty when the number is unknown or the phone permission is missing.
	 */
	public static String getPhoneNumber() {
		try {
			TelephonyManager tm = (TelephonyManager) MyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			String number = tm.getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** The install channel, from the manifest's "channel" meta-data. */
	public static String getChannel() {
		try {
			ApplicationInfo info = MyApp.getInstance().getPackageManager().getApplicationInfo(
					MyApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
			// Empty when the manifest has no meta-data or no channel entry.
			return info.metaData == null ? "" : info.metaData.getString("channel", "");
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * The versionName that AppUpdater.isNewer compares against; empty if the package is not found.
	 */
	public static String getVersion() {
		try {
			return MyApp.getInstance().getPackageManager().getPackageInfo(MyApp.getInstance().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static boolean hasUsagePermission() {
		AppOpsManager appOps = (AppOpsManager) MyApp.getInstance().getSystemService(Context.APP_OPS_SERVICE);
		// Only MODE_ALLOWED counts as granted; the default mode returns false.
		return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
				MyApp.getInstance().getPackageName()) == AppOpsManager.MODE_ALLOWED;
	}

	/**
	 * Checks whether a usage-access settings screen exists before the user is sent there, since a
	 * device may have none.
	 */
	public static boolean canRequestUsagePermission() {
		return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
				.resolveActivity(MyApp.getInstance().getPackageManager()) != null;
	}

	/** Deletes what the file holds, and the file itself unless keepRoot. */
	public static void deleteFile(File file, boolean keepRoot) {
		// Depth-first, because a directory must be empty before it can be deleted. listFiles gives
		// null for a plain file, which is then just deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child, false);
			}
		}
		if (!keepRoot) {
			file.delete();
		}
	}

	public static boolean isAppInstalled(String packageName) {
		try {
			// A known package means installed; NameNotFoundException is the answer for not
			// installed.
			MyApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void installApk(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// Needed because the application context, not an activity, starts it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApp.getInstance().startActivity(intent);
	}

	public static boolean hasExternalStorage() {
		// Only a mounted, writable state counts; MEDIA_MOUNTED_READ_ONLY gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void notifyMediaScan(String path) {
		// Asks the media scanner to index this one file.
		MyApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
	}
}
