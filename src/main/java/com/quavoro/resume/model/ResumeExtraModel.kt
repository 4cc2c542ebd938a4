/*
 * Holds a title and tips text read from JSON; click sits outside the constructor, so data-class
 * equality ignores it.
 */
package com.quavoro.resume.model

import android.view.View
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumeExtraModel(
    @Json(name = "title")
    val title: String,
    @Json(name = "tips")
    val tips: String,
){
    var click: ((View)->Unit)? = null
}
