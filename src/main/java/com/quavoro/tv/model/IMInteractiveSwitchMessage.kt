/*
 * Holds a single integer flag, annotated for a generated Moshi adapter.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMInteractiveSwitchMessage(@Json(name = "flag") val flag: Int) {
	companion object
}
