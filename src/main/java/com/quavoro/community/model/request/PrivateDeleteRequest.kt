package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Delete a letter, or a comment or reply under it: the letter's id, the kind of target and its id.
 */
@JsonClass(generateAdapter = true)
data class PrivateDeleteRequest(
    @Json(name = "post_id") val postId: Long,
    @Json(name = "target_type") val targetType: Int,
    @Json(name = "target_id") val targetId: Long,
)
