/*
 * Holds a JSON reply with an optional post_id and tips and a required numeric type, plus a closed
 * set of outcome kinds that each wrap a string.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * postId and tips default to null when absent, but type has no default, so a reply without it
 * fails to parse.
 */
@JsonClass(generateAdapter = true)
data class PostLetterResponse(
    @Json(name = "post_id") val postId: Int? = null,
    @Json(name = "type") val type: Int,
    @Json(name = "tips") val tips: String? = null
) {
    /**
     * Only the five nested classes can extend Type, so a when over them needs no else branch.
     */
    sealed class Type(val value: String) {
        class Success(value: String) : Type(value)
        class UserMute(value: String) : Type(value)
        class UpperLimit(value: String) : Type(value)
        class UserInfoMiss(value: String) : Type(value)
        class Unknown(value: String) : Type(value)

        companion object
    }
}
