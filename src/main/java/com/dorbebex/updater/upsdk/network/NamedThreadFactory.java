/*
 * Builds threads named "NetworkKit_<prefix>_<n>", where n counts from 0 separately for each
 * factory instance.
 */
package com.dorbebex.updater.upsdk.network;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;
    public final String prefix;

    public NamedThreadFactory(String str) {
        this.prefix = str;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkKit_");
        sb.append(this.prefix);
        sb.append("_");
        // getAndIncrement is atomic, so concurrent calls get distinct numbers. With prefix
        // "report_ha" the names are NetworkKit_report_ha_0, then NetworkKit_report_ha_1.
        sb.append(this.counter.getAndIncrement());
        return new Thread(runnable, sb.toString());
    }
}
