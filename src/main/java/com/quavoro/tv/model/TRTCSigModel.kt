/*
 * Holds an app id and a signature, read from the JSON keys "appid" and "signature".
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TRTCSigModel(@Json(name = "appid") val appId: Int,
                        @Json(name = "signature") val signature: String)
