/*
 * Carries one traffic sample so that TrafficRecorder.recordTraffic runs on the scheduler's thread.
 * TrafficRecorder.onTraffic posts it, and run passes the fields in recordTraffic's business,
 * bytes, sourceId order.
 */
package com.ralnevan.sdk.perf.traffic.collector;

//流量记录任务
public class RecordTask implements Runnable {
    public final TrafficRecorder recorder;
    public final String business;
    public final long bytes;
    public final String sourceId;

    public RecordTask(TrafficRecorder recorder, String business, long bytes, String sourceId) {
        this.recorder = recorder;
        this.business = business;
        this.bytes = bytes;
        this.sourceId = sourceId;
    }

    @Override
    public final void run() {
        long trafficBytes = this.bytes;
        String sourceId = this.sourceId;
        this.recorder.recordTraffic(this.business, trafficBytes, sourceId);
    }
}
