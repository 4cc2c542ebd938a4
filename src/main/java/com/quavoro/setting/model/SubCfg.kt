/*
 * Groups an Ad flag set and a Platform value under the keys ad and platform.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubCfg(
    @Json(name = "ad")
    val ad: Ad,
    @Json(name = "platform")
    val platform: Platform
)
