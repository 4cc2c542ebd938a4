/*
 * Holds one post's details as decoded from JSON by Moshi's generated adapter and passed between
 * Android components as a Parcelable; the var counts and flags can be changed after decoding, and
 * those changes travel with the parcel.
 */
package com.quavoro.community.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the generated adapter fills in any key missing from the JSON (a
 * missing commentsNum becomes 0), but an explicit JSON null for these non-null types still makes
 * Moshi throw.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PostDetailModel(
    @Json(name = "anonymous")
    val anonymous: Boolean = false,
    @Json(name = "city")
    val city: String = "",
    @Json(name = "commentsNum")
    var commentsNum: Int = 0,
    @Json(name = "cont")
    val cont: String = "",
    @Json(name = "head")
    val head: String = "",
    @Json(name = "isCollect")
    var isCollect: Boolean = false,
    @Json(name = "isLike")
    var isLike: Boolean = false,
    @Json(name = "isReport")
    var isReport: Boolean = false,
    @Json(name = "likeHeads")
    val likeHeads: List<String> = listOf(),
    @Json(name = "likesNum")
    var likesNum: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "owner")
    val owner: Boolean = false,
    @Json(name = "pict")
    val pict: List<String> = listOf(),
    @Json(name = "puuid")
    val puuid: String = "",
    @Json(name = "school")
    val school: String = "",
    @Json(name = "sex")
    val sex: String = "",
    @Json(name = "tag")
    val tag: List<String> = listOf(),
    @Json(name = "tags")
    val tags: String = "",
    @Json(name = "time")
    val time: Long = 0,
    @Json(name = "userUuid")
    val userUuid: String = ""
) : Parcelable
