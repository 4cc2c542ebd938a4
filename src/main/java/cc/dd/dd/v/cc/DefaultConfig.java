/*
 * Config with fixed answers: 4 retries, batch size 15, timeout 600, disabled; every method is
 * final.
 */
package cc.dd.dd.v.cc;

import cc.dd.dd.hh.UrlConfig;

import java.util.List;

public class DefaultConfig implements Config {
    @Override
    public final int getMaxRetryCount() {
        return 4;
    }

    @Override
    public final List getIgnoredKeys(String name) {
        // The name argument is not used, and every call returns the same shared list.
        return UrlConfig.DEFAULT_LIST;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getBatchSize() {
        return 15;
    }

    @Override
    public final long getTimeoutMillis() {
        return 600L;
    }
}
