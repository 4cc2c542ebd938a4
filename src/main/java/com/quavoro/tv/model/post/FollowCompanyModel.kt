/*
 * Holds a company follow request: a company UUID, an Int double-select id and a follow state, each
 * under a snake_case JSON key.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowCompanyModel(
    @Json(name = "company_uuid") val companyUuid: String,
    @Json(name = "double_select_id") val doubleSelectId: Int,
    @Json(name = "follow_state") val followState: String
) {
    companion object
}
