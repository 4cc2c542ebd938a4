/*
 * Holds one required boolean flag read from the JSON key "red".
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskRedModel(
    @Json(name = "red")
    val red: Boolean
)
