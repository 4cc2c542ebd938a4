// Stand-in for the ByteDance APM 6 collection helper (com.bytedance.apm6.util.CollectionUtils), not served by any
// registry.
package com.bytedance.apm6.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
