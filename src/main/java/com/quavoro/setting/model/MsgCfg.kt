/*
 * Holds three Boolean flags read from the same-named JSON keys ad, hr and platform, with no
 * defaults.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgCfg(
    @Json(name = "ad")
    val ad: Boolean,
    @Json(name = "hr")
    val hr: Boolean,
    @Json(name = "platform")
    val platform: Boolean
)
