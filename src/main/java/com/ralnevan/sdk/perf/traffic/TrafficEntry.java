/*
 * Holds usage data for one key. count starts at 1 and lastSeen at construction time, and
 * SourceUsageCache updates both. compareTo orders entries by startTime ascending and casts its
 * argument, so any other type throws ClassCastException.
 */
package com.ralnevan.sdk.perf.traffic;

public class TrafficEntry implements Comparable {
    public final String key;
    public final long startTime;
    public long lastSeen;
    public int count;//访问次数

    public TrafficEntry(String key, long startTime) {
        this.key = key;
        this.startTime = startTime;
        this.lastSeen = System.currentTimeMillis();
        this.count = 1;
    }

    @Override
    public final int compareTo(Object other) {
        TrafficEntry trafficEntry = (TrafficEntry) other;

        return this.startTime == trafficEntry.startTime ? 0 : (this.startTime > trafficEntry.startTime ? 1 : -1);
    }
}
