package com.quavoro.httplibrary.moshi

import com.squareup.moshi.Moshi

/**
 * The app's shared Moshi: strings read JSON null as "", and BaseResponse<T> gets its adapter.
 * The generated adapters of @JsonClass models are found by Moshi itself.
 */
object MoshiHelper {
    val moshi: Moshi = Moshi.Builder()
        .add(String::class.java, NullStringAdapter())
        .add(BaseResponseAdapterFactory())
        .build()

    fun create(): Moshi = moshi

    /** A builder that starts with the shared adapters. */
    fun newBuilder(): Moshi.Builder = moshi.newBuilder()
}
