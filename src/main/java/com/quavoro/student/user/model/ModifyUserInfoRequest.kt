/*
 * A request body carrying only a required name, serialized under the key name.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ModifyUserInfoRequest(

    @Json(name = "name")
    val name: String,

)
