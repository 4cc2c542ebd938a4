/*
 * Holds a single content string, annotated for a generated Moshi adapter.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMNoticeMessage(@Json(name = "content") val content: String) {
	companion object
}
