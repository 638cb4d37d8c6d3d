/*
 * Stand-in for the analytics SDK's event agent, which can't be had here. It sends nothing: each
 * reported event is kept in memory, where a test can read it.
 */
package com.analytics.agent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalyticsAgent {
    public static final List<String> events = new ArrayList<>();

    public static synchronized void report(Context context, String eventId, Map<String, String> params, int count) {
        events.add(eventId + " " + params);
    }
}
