/*
 * Request body of a long id and an int stype, both required.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FocusTargetRequest (
    @Json(name = "id") val id: Long,
    @Json(name = "stype") val stype: Int
)
