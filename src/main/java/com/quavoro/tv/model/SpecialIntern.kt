/*
 * Holds one item with an id, link, subtitle and title, each read from the JSON key of the same
 * name, with a Moshi-generated adapter.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecialIntern(@Json(name = "id") val id:Int,
                         @Json(name = "link") val link: String,
                         @Json(name = "subtitle") val subtitle: String,
                         @Json(name = "title") val title: String)
