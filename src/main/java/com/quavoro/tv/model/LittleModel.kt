/*
 * Holds one image string, tied to the JSON key "img".
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json

data class LittleModel(
    @Json(name = "img")
    val img: String
)
