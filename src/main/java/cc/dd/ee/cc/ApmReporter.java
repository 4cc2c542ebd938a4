package cc.dd.ee.cc;

import cc.dd.ee.aa.ApmEvent;
import cc.dd.ee.aa.EventDispatcher;
import cc.dd.ee.cc.cc.ApmService;
import cc.dd.ee.cc.dd.LegacyEvent;
import cc.dd.ee.cc.dd.MetricEvent;
import cc.dd.ee.cc.dd.StandardEvent;
import cc.dd.ee.ii.ServiceLocator;
import cc.dd.ee.kk.AppContext;
import cc.dd.ee.kk.cc.BoundedQueue;

import java.util.Objects;

/**
 * APM 公共上报入口。
 *
 * <p>指标事件（{@link #reportMetric}）写入 {@link #cache}，并在首次上报时启动 {@link ApmService}；
 * 旧版事件（{@link #reportLegacy}）和标准事件（{@link #report}）交给 {@link EventDispatcher} 分发。
 */
public class ApmReporter {

    public static final boolean ENABLED;

    /**
     * 上报缓存
     */

    public static final BoundedQueue cache;

    /**
     * 是否已启动 {@link ApmService}。
     */
    public static volatile boolean initialized = false;

    static {
        ENABLED = true;
        cache = new BoundedQueue(1000);
        cache.evictCallback = new BoundedQueue.EvictCallback<ApmEvent>() {
        };

    }

    /**
     * 上报指标事件。
     *
     * <p>该方法1) 将事件缓存 2) 首次调用时启动 {@link ApmService}。
     *
     * @param metricEvent 指标事件
     */
    public static void reportMetric(MetricEvent metricEvent) {
        // 1) 缓存事件
        cache.add(metricEvent);

        if (AppContext.debuggable) {
            metricEvent.toString();
        }

        // The service is started once. If the locator returns null, initialized stays false and
        // the next metric report tries again.
        synchronized (ApmReporter.class) {
            if (!initialized) {
                ApmService apmService = (ApmService) ServiceLocator.get(ApmService.class);
                if (apmService != null) {
                    apmService.start();
                    synchronized (ApmReporter.class) {
                    }
                    initialized = true;
                }
            }
        }

    }

    /**
     * 上报旧版本格式事件。
     *
     * @param logEvent 旧版事件，可能为 null
     */
    public static void reportLegacy(LegacyEvent logEvent) {
        // Null legacy events are dropped here. EventDispatcher.enqueue also ignores null.
        if (logEvent == null) return;
        EventDispatcher.enqueue(logEvent);
    }

    /**
     * 上报标准 APM 事件。
     *
     * @param event APM 事件
     */
    public static void report(StandardEvent event) {
        // This runs only in debuggable builds. The JSON string is built and not kept.
        if (AppContext.debuggable) {
            Objects.toString(event.toJson());
        }
        // Standard events go through the dispatcher queue, not the bounded metric cache.
        EventDispatcher.enqueue(event);
    }
}
