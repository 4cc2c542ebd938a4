package com.ralnevan.insight.watchdog;

import android.content.Context;
import android.os.SystemClock;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.MainLooperState;
import com.ralnevan.insight.runtime.crashhook.CrashDispatcher;
import com.ralnevan.insight.util.DirUtils;

import java.io.File;

/**
 * The ANR watch of one process. The heartbeat runs task every 500 ms; when the main looper has
 * been inside one message for over 5 s (BlockChecker) it reports an ANR once for that message,
 * with the main thread's stack and the recent messages, and sends it while the app still runs.
 */
public class MonitorState {
    public final Context context;
    /** Held while the state is changed from outside; a heartbeat waits for it. */
    public final Object lock = new Object();
    public final Runnable task = this::checkBlocked;
    public final HeartbeatChecker heartbeat;
    public boolean debugMode;
    /** How many starts in a row ran native capture (see BlockMonitor.checkNativeState). */
    public int nativeVersion;
    public long startTime;
    public boolean started;

    /** The dispatch start of the message already reported, so one hang is reported once. */
    private long reportedDispatch = -1;

    public MonitorState(Context context) {
        this.context = context;
        this.heartbeat = new HeartbeatChecker(this);
    }

    public File getStateFile() {
        return new File(DirUtils.getAppDir(context), "apminsight/native_state");
    }

    private void checkBlocked() {
        long dispatch = MainLooperState.getInstance().dispatchStart;
        if (!BlockChecker.isMainThreadBlocked() || dispatch == reportedDispatch) {
            return;
        }
        reportedDispatch = dispatch;
        long now = System.currentTimeMillis();
        CrashEntity entity = new CrashEntity();
        entity.put("event_type", CrashType.ANR.name);
        entity.put("block_duration", SystemClock.uptimeMillis() - dispatch);
        entity.put("main_thread", MainThreadTracer.buildMainStackJson());
        entity.put("current_message", BlockMonitor.buildCurrentMessage(System.nanoTime() / 1000000L));
        entity.put("history_message", BlockMonitor.getMessageList());
        // Only the ANR processor's header is taken: the report is sent now, not saved for the
        // next start, since the app may still recover.
        if (ApmInsightContext.context != null) {
            entity = CrashDispatcher.getInstance().getStrategy(CrashType.ANR).fillCrashEntity(entity);
        }
        new MonitorStateCallback(this, now).onEntity(entity.toJson());
    }
}
