// Stand-in for the ByteDance APM collection helper (com.bytedance.apm.util.CollectionUtils), not served by any
// registry.
package com.bytedance.apm.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
