/*
 * Keeps, for each target object, the set of Lazy delegates read on it; calls are serialized, and a
 * repeated registration adds nothing.
 */
package com.quavoro.di

import java.util.Collections
import java.util.WeakHashMap

// Weakly tracks the lazies created for each target
internal object LazyRegistry {
    private val lazyByTarget = WeakHashMap<Any, MutableSet<Lazy<*, *>>>()

    @Synchronized
    fun register(target: Any, lazy: Lazy<*, *>) {
        val lazies = lazyByTarget.getOrPut(target) {
            Collections.newSetFromMap(WeakHashMap())
        }
        lazies.add(lazy)
    }
}
