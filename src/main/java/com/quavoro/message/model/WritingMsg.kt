/*
 * A ChatModel whose content is a nested Content object, mapped from snake_case JSON keys such as
 * build_time and written_type.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WritingMsg : ChatModel<WritingMsg.Content>() {
    /**
     * Every property has a default, so Content() can be created with no arguments; writtenTime is
     * the only non-String field.
     */
    @JsonClass(generateAdapter = true)
    data class Content(
        @Json(name = "address") val address: String = "",
        @Json(name = "build_time") val buildTime: String = "",
        @Json(name = "contact") val contact: String = "",
        @Json(name = "other") val other: String = "",
        @Json(name = "status") val status: String = "",
        @Json(name = "tel") val tel: String = "",
        @Json(name = "written_time") val writtenTime: Long = 0,
        @Json(name = "written_type") val writtenType: String = ""
    )
}
