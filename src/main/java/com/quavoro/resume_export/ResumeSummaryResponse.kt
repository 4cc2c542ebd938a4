/*
 * Models a resume-summary JSON payload as immutable Moshi data classes: three completion flags,
 * plus lists of online resumes and attachments, each with a Chinese and an English variant.
 * Moshi's generated adapters fill these classes when the payload is parsed. Every property has a
 * default, so a missing key yields false, 0, an empty string, an empty list or a default-built
 * nested object. @Keep stops code shrinking from removing or renaming the classes.
 */
package com.quavoro.resume_export

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the Kotlin defaults only for absent keys; an explicit JSON null for
 * any of these non-null properties makes parsing fail instead.
 */
@JsonClass(generateAdapter = true) @Keep
data class ResumeSummaryResponse(
    @Json(name = "baseComplete") val baseComplete: Boolean = false,
    @Json(name = "eduComplete") val eduComplete: Boolean = false,
    @Json(name = "expComplete") val expComplete: Boolean = false,
    @Json(name = "online") val online: List<Online> = ArrayList(),
    @Json(name = "attach") val attach: List<Attach> = ArrayList()
) {
    /**
     * Its own timestamp is read from camel-case updateTime, while the nested language entries read
     * snake-case update_time.
     */
    @JsonClass(generateAdapter = true) @Keep
    data class Online(
        @Json(name = "canDel") val canDel: Boolean = false,
        @Json(name = "chinese") val chinese: Chinese = Chinese(),
        @Json(name = "english") val english: English = English(),
        @Json(name = "guuid") val guuid: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "updateTime") val updateTime: String = ""
    ) {
        /**
         * English and Chinese have the same five fields but remain separate types, each with its
         * own adapter.
         */
        @JsonClass(generateAdapter = true) @Keep
        data class English(
            @Json(name = "name") val name: String = "",
            @Json(name = "score") val score: Int = 0,
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        )
        @JsonClass(generateAdapter = true) @Keep
        data class Chinese(
            @Json(name = "name") val name: String = "",
            @Json(name = "score") val score: Int = 0,
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        )
    }
    /**
     * Same shape as Online except there is no canDel flag.
     */
    @JsonClass(generateAdapter = true) @Keep
    data class Attach(
        @Json(name = "chinese") val chinese: Chinese = Chinese(),
        @Json(name = "english") val english: English = English(),
        @Json(name = "guuid") val guuid: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "updateTime") val updateTime: String = ""
    ) {
        /**
         * Each attachment language entry has attach, attach_url and suffix fields, and no score.
         */
        @JsonClass(generateAdapter = true) @Keep
        data class English(
            @Json(name = "attach") val attach: String = "",
            @Json(name = "attach_url") val attachUrl: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "suffix") val suffix: String = "",
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        )
        @JsonClass(generateAdapter = true) @Keep
        data class Chinese(
            @Json(name = "attach") val attach: String = "",
            @Json(name = "attach_url") val attachUrl: String = "",
            @Json(name = "name") val name: String = "",
            @Json(name = "suffix") val suffix: String = "",
            @Json(name = "time") val time: Int = 0,
            @Json(name = "update_time") val updateTime: String = "",
            @Json(name = "uuid") val uuid: String = ""
        )
    }
}
