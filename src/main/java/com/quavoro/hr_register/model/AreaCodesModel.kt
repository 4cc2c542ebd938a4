/*
 * Models a JSON object whose "items" key holds nested AreaCodesModel objects, empty by default.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaCodesModel(@Json(name = "items") var items: List<AreaCodesModel> = listOf())
