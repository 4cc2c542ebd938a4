/*
 * Request body carrying id as act_id (a Long) and type as act_type (an Int).
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignupModel(
    @Json(name = "act_id") val id: Long,
    @Json(name = "act_type") val type: Int,
)
