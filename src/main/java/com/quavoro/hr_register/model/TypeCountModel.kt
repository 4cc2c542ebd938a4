/*
 * Carries four required integer counts: normal, offline, reject and save. Each is mapped to a
 * same-named JSON key for Moshi.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeCountModel(
    @Json(name = "normal") val normal: Int,
    @Json(name = "offline") val offline: Int,
    @Json(name = "reject") val reject: Int,
    @Json(name = "save") val save: Int
)
