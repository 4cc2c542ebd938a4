/*
 * Contract for retry, batching, timeout, enablement and per-name ignored-key settings.
 */
package cc.dd.dd.v.cc;

import java.util.List;

public interface Config {
    int getMaxRetryCount();

    List getIgnoredKeys(String name);

    boolean isEnabled();

    int getBatchSize();

    long getTimeoutMillis();
}
