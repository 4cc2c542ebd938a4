/*
 * Builds an empty pending list, a concurrent map and a started flag set to false, then hands the
 * list and the flag to a LogSender and starts it.
 */
package cc.dd.gg.cc.cc;

import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 创建待处理队列并启动后台线程
 */
public final class CacheManager {

    public final LinkedList pending;

    public final ConcurrentHashMap cache;

    public final AtomicBoolean started;
    public final LogSender worker;
    public static CacheManager instance;

    public CacheManager(Application app) {
        started = new AtomicBoolean(false);
        pending = new LinkedList();
        cache = new ConcurrentHashMap();
        worker = new LogSender(app.getApplicationContext(), CacheManager.this, pending, started);
        // The worker is started last, after every field it receives has been assigned.
        worker.start();
    }
}
