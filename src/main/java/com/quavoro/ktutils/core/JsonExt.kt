@file:JvmName("JsonExt")

package com.quavoro.ktutils.core

import com.squareup.moshi.Moshi

/**
 * Built once without extra adapter factories, so it relies on Moshi's built-in adapters only;
 * Moshi caches adapters, so reusing this instance avoids rebuilding them.
 */
val moshi = Moshi
    .Builder()
    .build()
