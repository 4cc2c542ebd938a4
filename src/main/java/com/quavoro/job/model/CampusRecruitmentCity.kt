/*
 * Groups CityItem entries under a category label for Parcelize and Moshi; neither property has a
 * default, so the JSON must supply both keys.
 */
package com.quavoro.job.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class CampusRecruitmentCity(
    val category: String,
    val cityItem: List<CityItem>
) : Parcelable
