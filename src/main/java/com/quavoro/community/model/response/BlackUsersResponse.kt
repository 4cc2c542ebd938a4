/*
 * Wraps a page of BlackUser entries together with the total count from JSON.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackUsersResponse(
    @Json(name = "data") val data: List<BlackUser>,
    @Json(name = "total") val total: Int
)
