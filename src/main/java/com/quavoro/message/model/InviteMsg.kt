/*
 * Models an invite chat item whose content is decoded into Content. Every Content field has a
 * default, so a payload missing any key still decodes and the field keeps its empty or zero value.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InviteMsg : ChatModel<InviteMsg.Content>() {

    @JsonClass(generateAdapter = true)
    data class Content(
        @Json(name = "c_tags")
        val cTags: List<String> = emptyList(),
        @Json(name = "city")
        val city: String = "",
        @Json(name = "company_name")
        val companyName: String = "",
        @Json(name = "day")
        val day: Int = 0,
        @Json(name = "degree")
        val degree: String = "",
        @Json(name = "hope_you")
        val hopeYou: List<String> = emptyList(),
        @Json(name = "intern_name")
        val internName: String = "",
        @Json(name = "intern_status")
        val internStatus: String = "",
        @Json(name = "intern_type")
        val internType: String = "",
        @Json(name = "invite_time")
        val inviteTime: Int = 0,
        @Json(name = "month")
        val month: Int = 0,
        @Json(name = "salary")
        val salary: String = "",
        @Json(name = "title")
        val title: String = ""
    ) {
        /**
         * Moshi ignores this field, so it is never read from or written to JSON. Because it is
         * declared outside the constructor, it also takes no part in data-class equals, hashCode
         * or copy. Every decoded Content starts with it false.
         */
        @Json(ignore = true)
        var exposed = false
    }
}
