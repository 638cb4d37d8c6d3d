/*
 * Stand-in for the analytics SDK's page tracker (its class is called under this obfuscated name,
 * a(activity) on pause and b(activity) on resume). It sends nothing: it keeps the page on screen.
 */
package com.a.a;

import android.app.Activity;

public class b_2 {
    public static String currentPage;

    public static void a(Activity activity) {
        currentPage = null;
    }

    public static void b(Activity activity) {
        currentPage = activity.getClass().getName();
    }
}
