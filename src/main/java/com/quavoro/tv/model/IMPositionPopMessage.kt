/*
 * Holds the two Long IDs of a JSON message keyed "act_id" and "intern_id".
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMPositionPopMessage(
    @Json(name = "act_id") val actId: Long,
    @Json(name = "intern_id") val internId: Long,
) {
    companion object
}
