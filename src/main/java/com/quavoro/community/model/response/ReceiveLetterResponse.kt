/*
 * Models a JSON response made of an Int type code, a tips string and an optional data object
 * holding a nick name and a post id. Type is a sealed family of cases, each of which carries only
 * a String value.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiveLetterResponse(
    @Json(name = "data") val data: PostData?,
    @Json(name = "type") val type: Int,
    @Json(name = "tips") val tips: String
) {
    /**
     * Only data may be null or absent; type and tips are required.
     */
    @JsonClass(generateAdapter = true)
    data class PostData(
        @Json(name = "nick_name") val nickName: String,
        @Json(name = "post_id") val postId: Long
    )

    sealed class Type(val value: String) {
        class Unknown(value: String) : Type(value)
        class Success(value: String) : Type(value)
        class Random(value: String) : Type(value)
        class UpperLimit(value: String) : Type(value)
        class UserMute(value: String) : Type(value)
        class UserInfoMiss(value: String) : Type(value)

        companion object
    }
}
