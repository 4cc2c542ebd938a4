/*
 * Declares a chat message whose content type is Content, a flat set of string fields. Each field
 * is read from the JSON key of the same name and defaults to an empty string when absent.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResumeMsg : ChatModel<ResumeMsg.Content>() {
  @JsonClass(generateAdapter = true)
  data class Content(
    @Json(name = "duuid")
    val duuid: String = "",
    @Json(name = "email")
    val email: String = "",
    @Json(name = "iname")
    val iname: String = "",
    @Json(name = "stype")
    val stype: String = "",
    @Json(name = "tel")
    val tel: String = "",
    @Json(name = "uhead")
    val uhead: String = "",
    @Json(name = "uname")
    val uname: String = ""
  )
}
