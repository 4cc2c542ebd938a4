/*
 * Holds one comment as a plain value that Moshi reads through its paired JSON adapter and that
 * Parcelize lets travel in a Bundle or Intent. Every property has a default, so absent keys still
 * yield an object. isLike, isReport, likesNum and repliesNum are the only mutable properties, so
 * they can be changed in place after parsing.
 */
package com.quavoro.community.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CommentDetailModel(
    @Json(name = "anonymous")
    val anonymous: Boolean = false,
    @Json(name = "cont")
    val cont: String = "",
    @Json(name = "cuuid")
    val cuuid: String = "",
    @Json(name = "head")
    val head: String = "",
    @Json(name = "isLike")
    var isLike: Boolean = false,
    @Json(name = "isReport")
    var isReport : Boolean = false,
    @Json(name = "likesNum")
    var likesNum: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "owner")
    val owner: Boolean = false,
    @Json(name = "pict")
    val pict: List<String> = emptyList(),
    @Json(name = "repliesNum")
    var repliesNum: Int = 0,
    @Json(name = "school")
    val school: String = "",
    @Json(name = "tag")
    val tag: List<String> = emptyList(),
    @Json(name = "time")
    val time: Long = 0L,
    @Json(name = "userUuid")
    val userUuid: String = ""
): Parcelable
