/*
 * Subscription request with a Long double-select id and a company UUID, read from snake_case JSON
 * keys.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeModel(
    @Json(name = "double_select_id") val doubleSelectId: Long,
    @Json(name = "company_uuid") val companyUuid: String,
)
