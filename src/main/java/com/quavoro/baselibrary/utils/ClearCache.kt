package com.quavoro.baselibrary.utils

/**
 * Marks a store whose whole content is a cache: the cache cleaning may empty it.
 */
interface ClearCache
