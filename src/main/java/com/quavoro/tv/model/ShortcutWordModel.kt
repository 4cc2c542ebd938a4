/*
 * Holds a shortcut word and its id, each with a default when constructed in code.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortcutWordModel(

    @Json(name = "id") val id: Int = -1,
    @Json(name = "word") val word: String = ""
)
