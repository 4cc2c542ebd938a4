/*
 * Describes one position parsed by Moshi from JSON and made Parcelable; every field has a default,
 * so a missing key yields an empty string or zero.
 */
package com.quavoro.job.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PositionWikiJobResponse(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "icon")
    val icon: String? = "",
    @Json(name = "url")
    val url: String = "",
    @Json(name = "salary")
    val salary: String = ""
): Parcelable
