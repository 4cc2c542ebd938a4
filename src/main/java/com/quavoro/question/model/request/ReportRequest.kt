/*
 * Request body whose five fields are mutable and default to null, so it can be built empty and
 * filled in one by one.
 */
package com.quavoro.question.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportRequest(
    @Json(name = "target_id") var targetId: Long? = null,
    @Json(name = "user_uuid") var userUuid: String? = null,
    @Json(name = "stype") var stype: Int? = null,
    @Json(name = "reason") var reason: String? = null,
    @Json(name = "description") var description: String? = null
)
