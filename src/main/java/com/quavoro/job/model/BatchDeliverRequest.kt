/*
 * Request body for a batch delivery, mapped to short JSON keys; only position is required.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class BatchDeliverRequest(
    @Json(name="resuuid") val resumeUuid: String? = null,
    @Json(name="inuuid") val internUuids: List<String>? = null,
    @Json(name="position") val position: String
)
