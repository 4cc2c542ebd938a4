/*
 * Response pairing a category name with its list of detail strings.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampusCityListResponse(
    val category: String,
    val detail: List<String>
)
