/*
 * Wraps a single activity id, sent in JSON under the key activity_id.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareParams(@Json(name = "activity_id") val activityId: String)
