/*
 * Carries an integer "appid" and a "signature" string.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMSigModel(
    @Json(name = "appid") val appId: Int,
    @Json(name = "signature") val signature: String,
)
