/*
 * Settings holder that Moshi maps; its single flag, mobile_enable in JSON, defaults to true.
 */
package com.quavoro.hr_double_push.manager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataPreference {
    @Json(name = "mobile_enable")
    var mobileEnable = true
}
