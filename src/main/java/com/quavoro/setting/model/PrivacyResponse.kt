/*
 * Holds one privacy flag read from recommend_ad_switch, which defaults to true when the key is
 * absent.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivacyResponse(
  @Json(name = "recommend_ad_switch") val recommendAdSwitch:Boolean=true
)
