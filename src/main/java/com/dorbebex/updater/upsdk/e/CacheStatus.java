/*
 * Holds one mutable integer result code, with no behaviour of its own.
 */
package com.dorbebex.updater.upsdk.e;

/**
 * 缓存状态
 */
public class CacheStatus {
    public int resultCode;
}
