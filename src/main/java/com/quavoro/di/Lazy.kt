/*
 * A read-only delegate that computes its value once, on first read, and registers each reader in
 * LazyRegistry.
 */
package com.quavoro.di

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class Lazy<T, V>(
    private val initializer: (T, KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {
    /**
     * This sentinel lets a null result still count as computed.
     */
    private object EMPTY
    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        LazyRegistry.register(thisRef!!, this)
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }
}
