/*
 * Glide cache key that joins a source key and a signature key. The disk digest takes both in
 * order, and equals and hashCode compare both, so changing either one gives a different cache
 * entry.
 */
package com.quavoro.baselibrary.glide

import com.bumptech.glide.load.Key

import java.security.MessageDigest

/**
 * 数据缓存Key链接源文件Key和优化配置后的Key
 */
class DataCacheKey(private val sourceKey: Key, private val signature: Key) : Key {
    /**
     * Source comes first, then signature. Swapping the order would change every digest and miss
     * existing disk entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(o: Any?): Boolean {
        // Only another DataCacheKey can match. The same two keys inside a different wrapper type
        // are not equal.
        if (o is DataCacheKey) {
            val other = o
            return (sourceKey == other.sourceKey
                    && signature == other.signature)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return ("DataCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + '}')
    }
}
