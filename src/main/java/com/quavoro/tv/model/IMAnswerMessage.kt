/*
 * Models an answer message read from JSON: id, an is_last flag kept as an Int, qtype, title and a
 * list of options, each carrying content, an id and an Int is_correct flag.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMAnswerMessage(
    @Json(name = "id")
    val id: Int,

    @Json(name = "is_last")
    val last: Int,

    @Json(name = "options")
    val options: List<Option> = emptyList(),

    @Json(name = "qtype")
    val qtype: Int,

    @Json(name = "title")
    val title: String
) {
    companion object

    @JsonClass(generateAdapter = true)
    data class Option(
        @Json(name = "content")
        val content: String,

        @Json(name = "id")
        val id: Int,

        @Json(name = "is_correct")
        val isCorrect: Int
    )
}
