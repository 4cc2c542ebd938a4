package com.quavoro.ktutils.core

/**
 * A lazy value without synchronisation, for values only touched from one thread (usually the
 * main thread).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
