/*
 * Holds package and version strings, each nullable and defaulting to an empty string when its key
 * is absent.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VivoUpdateResponse(@Json(name = "packageName") val packageName: String? = "",
@Json(name = "versionName") val versionName: String? = "",
@Json(name = "versionCode") val versionCode: String? = "")
