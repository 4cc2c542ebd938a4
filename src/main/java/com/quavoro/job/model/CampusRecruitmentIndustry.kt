/*
 * Industry category that Moshi decodes and Parcelize passes along; Moshi skips the mutable
 * isSelected flag, which starts false, but the Parcel still carries it.
 */
package com.quavoro.job.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class CampusRecruitmentIndustry(
    @Json(name = "category")
    val category: String,
    @Json(ignore = true) var isSelected: Boolean = false
): Parcelable
