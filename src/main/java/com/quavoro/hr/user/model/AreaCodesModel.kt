package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "items" key yields an empty list; an explicit null throws.
 */
@JsonClass(generateAdapter = true)
data class AreaCodesModel(
    @Json(name = "items")
    val items: List<AreaCodesModel> = listOf()
)
