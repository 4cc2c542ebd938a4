/*
 * Parcelable avatar record whose fields Moshi maps from the JSON keys huuid and head.
 */
package com.quavoro.resume.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AvatarModel(
    @Json(name = "huuid") val headUuid: String,
    @Json(name = "head") val url: String
) : Parcelable
