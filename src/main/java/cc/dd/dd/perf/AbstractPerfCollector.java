/*
 * Base for periodic performance collectors. init registers the collector for activity lifecycle
 * and config callbacks. onReady does the first collection and adds the collector to the shared
 * periodic tick scheduler when it is enabled. onTick collects again once the subclass interval has
 * passed. Subclasses supply the enable flag, the interval, the collection and the config handling,
 * and pass results to dispatch, which fills header extras and queues the event.
 */
package cc.dd.dd.perf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import apm.common.report.api.contract.ActivityLifecycleListener;
import cc.dd.bb.dd.cc.ConfigListener;
import monitor.core.common.util.report.ReportUtils;
import sdk.apm.core.ApmGlobals;
import cc.dd.dd.bb.dispatch.LogDispatcher;
import cc.dd.dd.bb.model.PerfEvent;
import monitor.core.runtime.log.ApmLogger;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;

import com.bytedance.apm.core.ActivityLifeObserver;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.services.slardar.config.IConfigManager;

import org.json.JSONObject;

/**
 * 性能监控基类,采集间隔以 ms 为单位。
 */
public abstract class AbstractPerfCollector implements ActivityLifecycleListener,
ConfigListener, PeriodicTaskScheduler.TickListener {

    public String settingKey;

    public boolean initialized;
    public boolean background;
    public boolean ready;
    public boolean started;
    public long lastCollectTime;

    /**
     * Runs once. settingKey must be non-empty first, because onRefresh finds this collector's
     * config by that key.
     */
    public final void init() {
        if (initialized) {
            return;
        }
        if (TextUtils.isEmpty(settingKey)) {
            throw new IllegalStateException("Must set collector Setting key, before init");
        }
        initialized = true;
        ActivityLifeObserver.getInstance().register(this);
        // Seeds the background flag from the current foreground state, so it holds a value before
        // any lifecycle callback arrives.
        background = !ActivityLifeObserver.getInstance().isForeground();
        // The subclass hook runs before the config listener is registered.
        onInit();
        ((IConfigManager) ServiceManager.getService(IConfigManager.class)).registerConfigListener(this);
        if (ApmGlobals.debugEnabled) {
            ApmLogger.log("perf init: " + settingKey);
        }
    }

    public void onInit() {}

    @Override
    public void onForeground() {
        background = false;
        Application application = ApmGlobals.application;
    }

    @Override
    public final void onActivityCreated(Activity activity) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        background = true;
        Application application = ApmGlobals.application;
    }

    @Override
    public final void onActivitySaveInstanceState(Bundle outState) {}

    @Override
    public void onReady() {
        ready = true;
        // started makes scheduler registration happen at most once across repeated onReady calls,
        // and isEnabled is consulted only on that first call.
        if (!started) {
            started = true;
            if (isEnabled()) {
                PeriodicTaskScheduler.Holder.INSTANCE.addListener(this);
            }
        }
        // Collects immediately even when disabled, then stamps the time so onTick measures the
        // interval from here.
        collect();
        lastCollectTime = System.currentTimeMillis();
    }

    @Override
    public final void onRefresh(JSONObject config, boolean isLocal) {
        // Config must look like {performance_modules: {<settingKey>: {...}}}; if either level is
        // missing, applyConfig is not called.
        JSONObject performanceModules = config.optJSONObject("performance_modules");
        if (performanceModules != null) {
            JSONObject collectSettings = performanceModules.optJSONObject(settingKey);
            if (collectSettings != null){
                collectSettings.optInt("enable_upload",0);
                applyConfig(collectSettings);
            }
        }
    }

    @Override
    public final void onTick(long timestamp) {
        long interval = getReportInterval();
        //没有准备好,不收集;间隔为0,不收集
        if (interval > 0 && timestamp - lastCollectTime > interval && ready) {
            collect();
            lastCollectTime = System.currentTimeMillis();
        }
    }

    /**
     * 是否启用,如果没有,则轮询机制时将不进行定期调用
     */
    public abstract boolean isEnabled();

    /**
     * 毫秒为单位
     */
    public abstract long getReportInterval();

    /**
     * 进行数据收集
     */
    public abstract void collect();


    public abstract void applyConfig(JSONObject config);

    /**
     * Adds shared header extras before handing the event to the log dispatcher queue.
     */
    public final void dispatch(PerfEvent event) {
        ReportUtils.fillHeaderExtras(event);
        LogDispatcher.getInstance().enqueue(event);
    }
}
