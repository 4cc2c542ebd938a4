package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The positions a live room shows (GET .../room/interns, and the IM position message).
 */
@JsonClass(generateAdapter = true)
data class IMPositionMessage(
    val interns: List<Intern>,
    val title: String
) {
    @JsonClass(generateAdapter = true)
    data class Intern(
        val id: Long,
        @Json(name = "om_tags")
        val omTags: List<String>,
        val subtitle: String,
        val title: String,
        val stype: Int,
        val link: String,
        @Json(name = "target_link")
        val targetLink: String
    ) {
        /**
         * What a position's button does: SXS (stype 1) is a position of the app itself, applied to in one tap
         * ("一键投递"); the others collect the student's interest for the company ("感兴趣").
         */
        enum class Type { SXS, COLLECT_INFO }

        val type: Type get() = if (stype == 1) Type.SXS else Type.COLLECT_INFO

        /** The position's name line (the position dialog's rows). */
        val desc: String get() = title

        /** The salary line under the name. */
        val salary: String get() = subtitle

        val tags: List<String> get() = omTags
    }
}
