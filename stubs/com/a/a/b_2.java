/*
 * Stand-in for the analytics SDK's page tracker (its class is called under this obfuscated name,
 * a(activity) on pause and b(activity) on resume). It sends nothing and keeps nothing.
 */
package com.a.a;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }
}
