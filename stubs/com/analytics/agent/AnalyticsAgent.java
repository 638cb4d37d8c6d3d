/*
 * Stand-in for the analytics SDK's event agent, which can't be had here. It sends nothing and
 * keeps nothing: reporting an event does nothing.
 */
package com.analytics.agent;

import android.content.Context;

import java.util.Map;

public class AnalyticsAgent {

    public static void report(Context context, String eventId, Map<String, String> params, int count) {
    }
}
