/*
 * Holds a response read through Moshi; every property is nullable with a default, so a missing key
 * keeps that default, making res 0.
 */
package com.quavoro.job.model

import com.quavoro.job_export.InternResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliverResponse(
    @Json(name = "res")
    val res: Int? = 0,
    @Json(name = "cont")
    val cont: String? = null,
    @Json(name = "deliver_uuid")
    val deliverUuid: String? = null,
    @Json(name = "rec_intern")
    val recIntern: List<InternResponse>? = null
)
