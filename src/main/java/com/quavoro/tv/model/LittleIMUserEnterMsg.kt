/*
 * A user-entry message whose one field, name, must be present in the JSON.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LittleIMUserEnterMsg(
    @Json(name = "name")
    val name: String,
) : LittleIMMsg() {
    companion object
}
