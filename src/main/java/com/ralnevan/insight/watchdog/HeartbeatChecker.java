/*
 * Runs a repeating heartbeat on BackgroundExecutor: the first beat comes 5000 ms after
 * construction, and each beat schedules the next 500 ms later. A beat waits until
 * MonitorState.lock is free, runs the state's task, and records lastBeatTime in uptime
 * milliseconds. At most once per 30000 ms it also writes the current wall-clock time into
 * LastReportState's time file.
 */
package com.ralnevan.insight.watchdog;

import android.os.SystemClock;

import com.ralnevan.insight.runtime.BackgroundExecutor;
import com.ralnevan.insight.runtime.LastReportState;
import com.ralnevan.insight.util.FileUtils;

import java.io.IOException;

public class HeartbeatChecker {
    public static long lastBeatTime;
    public final Runnable beatTask = new Runnable() {
        @Override
        public final void run() {
            // stopped is checked only when a beat starts. Setting it ends the chain because that
            // beat never reschedules, but a beat already running finishes.
            if (HeartbeatChecker.this.stopped) {
                return;
            }
            MonitorState state = HeartbeatChecker.this.state;
            // wait until the lock is released
            synchronized (state.lock) {
            }
            state.task.run();
            HeartbeatChecker.lastBeatTime = SystemClock.uptimeMillis();
            // The delay is 500 ms on both branches, so a blocked main thread does not change the
            // heartbeat rate.
            if (BlockChecker.isMainThreadBlocked()) {
                BackgroundExecutor.getInstance().postDelayed(HeartbeatChecker.this.beatTask, 500L);
            } else {
                BackgroundExecutor.getInstance().postDelayed(HeartbeatChecker.this.beatTask, 500L);
            }
            long now = HeartbeatChecker.lastBeatTime;
            // Throttles the time-file write by uptime. For example, with lastWriteTime 0 and now
            // 31000, the difference is at least 30000, so the file is written and lastWriteTime
            // becomes 31000. A write failure is ignored, but lastWriteTime has already moved on.
            if (now - LastReportState.lastWriteTime >= 30000L) {
                LastReportState.lastWriteTime = now;
                try {
                    FileUtils.writeFile(LastReportState.getTimeFile(),
                            String.valueOf(System.currentTimeMillis()), false);
                } catch (IOException ignored) {
                }
            }
        }
    };
    public boolean stopped = false;
    public final MonitorState state;

    public HeartbeatChecker(MonitorState state2) {
        this.state = state2;
        BackgroundExecutor.getInstance().postDelayed(this.beatTask, 5000L);
    }
}
