/*
 * A final class with only a private constructor, so it cannot be instantiated.
 */
package com.bytedance.applog.aggregation;

public final class AggregationHelper {
    private AggregationHelper() {
    }
}
