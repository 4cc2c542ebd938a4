/*
 * Holds two hiring flags from JSON; each is false when its key is absent.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobLabel(

    @Json(name = "is_hirer") val isHirer: Boolean = false,

    @Json(name = "is_hr") val isHr: Boolean = false,

)
