/*
 * Holds the decoded JSON summary of a user's resumes as nested immutable data classes built by
 * Moshi's generated adapters. Every property has a default, so a missing key decodes to false, an
 * empty list, an empty string or zero instead of failing, though an explicit JSON null for these
 * non-null types makes Moshi throw. Parcelize lets the whole tree be passed through Android
 * Bundles and Intents.
 */
package com.quavoro.resume_export.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The three completion flags sit beside the two resume lists, which are independent and may both
 * be empty.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ResumeSummaryResponse(
    @Json(name = "baseComplete") val baseComplete: Boolean = false,
    @Json(name = "eduComplete") val eduComplete: Boolean = false,
    @Json(name = "expComplete") val expComplete: Boolean = false,
    @Json(name = "online") val online: List<Online> = listOf(),
    @Json(name = "attach") val attach: List<Attach> = listOf()
) : Parcelable {
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Online(
        @Json(name = "canDel") val canDel: Boolean = false,
        @Json(name = "chinese") val chinese: Chinese = Chinese(),
        @Json(name = "english") val english: English = English(),
        @Json(name = "guuid") val guuid: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "updateTime") val updateTime: String = ""
    ) : Parcelable {
        /**
         * This type shares its simple name with Attach.Chinese, but they are distinct nested
         * types, so code that uses both must qualify them.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Chinese(
            @Json(name = "name") val name: String = "",
            @Json(name = "score") val score: Int = 0,
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        ) : Parcelable

        /**
         * Same fields as the Chinese variant, but a separate type, so the two cannot be used in
         * place of each other.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class English(
            @Json(name = "name") val name: String = "",
            @Json(name = "score") val score: Int = 0,
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Attach(
        @Json(name = "chinese") val chinese: Chinese = Chinese(),
        @Json(name = "english") val english: English = English(),
        @Json(name = "guuid") val guuid: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "updateTime") val updateTime: String = ""
    ) : Parcelable {
        /**
         * Unlike the Online variants, this one carries the attachment fields "attach",
         * "attach_url" and "suffix" and has no score.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Chinese(
            @Json(name = "attach") val attach: String = "",
            @Json(name = "attach_url") val attachUrl: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "suffix") val suffix: String = "",
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        ) : Parcelable

        /**
         * Mirrors Attach.Chinese field for field, including the snake_case JSON keys.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class English(
            @Json(name = "attach") val attach: String = "",
            @Json(name = "attach_url") val attachUrl: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "suffix") val suffix: String = "",
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        ) : Parcelable
    }
}
