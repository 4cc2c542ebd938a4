/*
 * Declares the interview chat message and its payload, with Moshi generating adapters for both.
 * Each payload key missing from the JSON takes its default: empty text, or 0L for time.
 */
package com.quavoro.message.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class InterviewMsg: ChatModel<InterviewMsg.Content>() {
    @JsonClass(generateAdapter = true)
    public data class Content (
        @Json(name = "contact") val contact: String = "",
        @Json(name = "content") val content: String = "",
        @Json(name = "place") val place: String = "",
        @Json(name = "status") val status: String = "",
        @Json(name = "tel") val tel: String = "",
        @Json(name = "time") val time: Long = 0L,
        @Json(name = "title") val title: String = ""
    )
}
