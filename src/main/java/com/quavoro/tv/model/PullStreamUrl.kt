/*
 * Holds the FLV and HLS stream URLs, read from snake_case JSON keys and passable in Android
 * Parcels.
 */
package com.quavoro.tv.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize @JsonClass(generateAdapter = true)
data class PullStreamUrl(
    @Json(name = "flv_url") val flvUrl: String,
    @Json(name = "hls_url") val hlsUrl: String,
) : Parcelable
