/*
 * Record pairing a category with its list of detail strings, stored by Room and serialized by
 * Moshi.
 */
package com.quavoro.baselibrary.db.city

import androidx.room.Entity
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
@TypeConverters
data class CityAModel(
    @Json(name = "category")
    val category: String,
    @Json(name = "detail")
    val detail: List<String>
)
