/*
 * Defines a reply record that Moshi reads from and writes to JSON, with each property bound to its
 * JSON key and any key absent from the input filled with the default shown.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isLike, isReport and likesNum are declared var, so they can be changed on a parsed instance;
 * every other property is fixed once built.
 */
@JsonClass(generateAdapter = true)
data class ReplyModel(
    @Json(name = "anonymous") val anonymous: Boolean = false,
    @Json(name = "cont") val cont: String = "",
    @Json(name = "head") val head: String = "",
    @Json(name = "isLike") var isLike: Boolean = false,
    @Json(name = "isReport") var isReport: Boolean = false,
    @Json(name = "likesNum") var likesNum: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "owner") val owner: Boolean = false,
    @Json(name = "replyName") val replyName: String = "",
    @Json(name = "replyUserUuid") val replyUserUuid: String = "",
    @Json(name = "ruuid") val ruuid: String = "",
    @Json(name = "school") val school: String = "",
    @Json(name = "tag") val tag: List<String> = emptyList(),
    @Json(name = "time") val time: Long = 0,
    @Json(name = "userUuid") val userUuid: String = ""
)
