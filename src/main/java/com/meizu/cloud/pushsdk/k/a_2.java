/*
 * Reports usage events to a tracker service. Each public entry point fills an eight-entry map of
 * short keys, turns the map into a JSON string, and sends that string as an intent extra to a
 * service in package "com.meizu.cloud". The three five-argument methods differ only in the fixed
 * event code they pass as eventKey.
 */
package com.meizu.cloud.pushsdk.k;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {
    public static void b(Context context, String packageName, String eventName, String sessionId, String dateTime) {
        a(context, packageName, eventName, sessionId, "rpe", dateTime);
    }

    public static void a(Context context, String packageName, String eventName, String sessionId, String dateTime) {
        a(context, packageName, eventName, sessionId, "cpm", dateTime);
    }

    public static void c(Context context, String packageName, String eventName, String sessionId, String dateTime) {
        a(context, packageName, eventName, sessionId, "spm", dateTime);
    }

    public static void a(Context context, String packageName, String eventName, String sessionId, String eventKey, String dateTime) {
        HashMap<String, String> event = new HashMap<>(7);
        event.put("en", eventKey);
        event.put("ti", eventName);
        // A non-empty dateTime is used as given; otherwise the current time is stored in whole
        // seconds, e.g. 5500 ms gives "5". The "nm" entry below always records the send time.
        event.put("ts", TextUtils.isEmpty(dateTime)?String.valueOf(System.currentTimeMillis() / 1000L):dateTime);
        event.put("pn", packageName);
        event.put("pv", PushManager.getSdkVersion());
        event.put("nm", String.valueOf(System.currentTimeMillis() / 1000L));
        event.put("si", sessionId);
        event.put("di", "");
        a(context, event);
    }

    /**
     * Returns true once startService returns without throwing. Any exception, including a failure
     * to build the JSON, is logged and turned into false, which the caller ignores.
     */
    private static boolean a(Context context, Map<String, String> pushTracker) {
        try {
            String json = (new JSONObject(pushTracker)).toString();
            Intent intent = new Intent();
            intent.setPackage("com.meizu.cloud");
            intent.setAction("com.meizu.cloud.pushservice.action.PUSH_TRACKER_SERVICE");
            intent.putExtra("extra_push_tracker", json);
            context.startService(intent);
            com.meizu.cloud.pushsdk.f.a_2.a("UsageStatsUtils", "startTrackerService success" + json);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            com.meizu.cloud.pushsdk.f.a_2.b("UsageStatsUtils", "startTrackerService error " + e.getMessage());
            return false;
        }
    }
}
