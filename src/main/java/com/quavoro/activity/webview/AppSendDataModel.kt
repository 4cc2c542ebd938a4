/*
 * Moshi-mapped message with a required name and a data string that defaults to empty.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSendDataModel(
    @Json(name = "name")
    val name: String,
    @Json(name = "data")
    val data: String = ""
)
