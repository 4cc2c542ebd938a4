/*
 * Wraps one required string read from the JSON key content.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMAnnouncementMessage(@Json(name = "content") val content : String) {
    companion object
}
