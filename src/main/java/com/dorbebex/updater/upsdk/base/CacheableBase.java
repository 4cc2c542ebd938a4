package com.dorbebex.updater.upsdk.base;

/**
 * 可缓存抽象类
 */
public interface CacheableBase {
}
