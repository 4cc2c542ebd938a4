/*
 * Keeps one shared instance holding the app, config and flags for memory dumping, and on start
 * queues a DumpTask on the shared normal executor. getInstance creates it lazily with
 * double-checked locking over the volatile field. isDebuggable is true only when config sets
 * debugOnly and the app's flags mark it debuggable.
 */
package cc.dd.hh.cc;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import cc.dd.hh.dd.DebugLog;
import cc.dd.hh.dd.ThreadPools;
import cc.dd.hh.hh.MemoryConfig;

/**
 * MemoryApi 入口类
 */
public class MemoryApi {
    /**
     * Volatile so other threads see the instance only after getInstance has set its fields.
     */
    public static volatile MemoryApi instance;

    public Application application;
    public volatile boolean initialized;
    public volatile boolean started;
    public MemoryConfig config;
    public String name;
    public long lastDumpTime;

    public MemoryStats stats;

    public static MemoryApi getInstance() {
        if (instance == null) {
            synchronized (MemoryApi.class) {
                if (instance == null) {
                    MemoryApi memoryManager = new MemoryApi();
                    memoryManager.lastDumpTime = 0L;
                    memoryManager.stats = new MemoryStats();
                    instance = memoryManager;
                }
            }
        }
        return instance;
    }


    public final boolean isDebuggable() {
        Context context;
        try {
            if (config == null || !config.debugOnly) {
                return false;
            }
            context = application;
        } catch (Exception e) {
            DebugLog.log("%s", Log.getStackTraceString(e));
            return false;
        }
        try {
            // Any exception here, such as a null application, gives false.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 开始执行dump
     */
    public final void start() {

        // Repeat calls return here, so at most one DumpTask is queued per instance.
        if (started) {
            return;
        }
        DebugLog.log("MemoryApi start");
        started = true;

        if (!initialized) {
            throw new IllegalStateException(
                    "You must call init() first before using !!!");
        }

        ThreadPools.normalExecutor.execute(new DumpTask(this));
    }

}
