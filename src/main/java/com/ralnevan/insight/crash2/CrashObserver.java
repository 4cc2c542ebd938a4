/*
 * Holds a one-shot queue of observers that are notified after a crash report is uploaded. dispatch
 * drains the queue, calls onCrash on each observer, then sets the queue to null so that later
 * dispatches do nothing. CrashEvent wraps a crash type and its JSON and reads fields from that
 * JSON.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashObserver {

    public static ConcurrentLinkedQueue<CrashObserver> pending = new ConcurrentLinkedQueue<>();

    public abstract void onCrash();

    public static void dispatch(CrashType crashType, JSONObject crashData) {
        // Reads the static field once into a local, so the null check and the drain both use the
        // same queue.
        ConcurrentLinkedQueue<CrashObserver> queue = pending;
        if (queue != null && !queue.isEmpty()) {
            CrashEvent crashEvent = new CrashEvent(crashType, crashData);
            while (!queue.isEmpty()) {
                CrashObserver observer = queue.poll();
                if (observer != null) {
                    observer.onCrash();
                }
            }
            // Clearing the field makes dispatch a one-time action: after it runs, the null check
            // above skips every later call.
            pending = null;
        }
    }

    public static class CrashEvent {
        public final CrashType type;
        public final JSONObject json;


        public CrashEvent(CrashType type, JSONObject json) {
            this.type = type;
            // For LAUNCH crashes the input must hold a "data" array, and its first element becomes
            // this event's JSON. Every other type keeps the JSON it was given.
            this.json = type == CrashType.LAUNCH ? ((JSONArray) json.opt("data")).optJSONObject(0) : json;
            json.optJSONObject("header");
        }

        public final String getThreadName() {
            return this.json.optString("crash_thread_name", null);
        }

        public final long getAppStartTime() {
            return this.json.optLong("app_start_time", -1);
        }

        public final String getStackText() {
            // Selected by enum position: the first crash type keeps "stack", the next two keep "data".
            switch (type.ordinal()) {
                case 0:
                    return json.optString("stack", null);
                case 1:
                case 2:
                    return json.optString("data", null);
                default:
                    return null;
            }
        }
    }
}
