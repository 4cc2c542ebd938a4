package com.quavoro.ktutils.core

import com.squareup.moshi.Moshi

object JsonExt {
    /**
     * Built once without extra adapter factories, so it relies on Moshi's built-in adapters and
     * the generated ones only; Moshi caches adapters, so reusing this instance avoids rebuilding
     * them.
     */
    @JvmField
    val moshi: Moshi = Moshi
        .Builder()
        .build()
}
