/*
 * Holds a non-null Long and String pair whose JSON names, double_select_id and user_uuid, differ
 * from the property names.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SxhSpeakCheck(
    @Json(name = "double_select_id")
    val doubleSelectId: Long,

    @Json(name = "user_uuid")
    val userUuid: String
)
