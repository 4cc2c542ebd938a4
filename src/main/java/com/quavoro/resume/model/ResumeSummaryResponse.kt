/*
 * Holds the resume summary that Moshi reads from JSON through generated adapters and that Android
 * can pass between components as a Parcelable. The top level carries three completion flags and
 * two lists, online and attach, and each entry has a Chinese and an English variant. Every
 * property has a default, so Moshi's generated adapter fills in a key that is absent from the
 * JSON, but an explicit JSON null for any of these non-null properties makes parsing fail.
 */
package com.quavoro.resume.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The three flags default to false and both lists default to empty, so a response missing these
 * keys reads as nothing complete and no resumes.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ResumeSummaryResponse(
    @Json(name = "baseComplete")
    val baseComplete: Boolean = false,
    @Json(name = "eduComplete")
    val eduComplete: Boolean = false,
    @Json(name = "expComplete")
    val expComplete: Boolean = false,
    @Json(name = "online")
    val online: List<Online> = listOf(),
    @Json(name = "attach")
    val attach: List<Attach> = listOf()
) : Parcelable{
    /**
     * When the JSON omits chinese or english, the field holds an instance whose strings are empty
     * and whose numbers are 0, never null, so callers must test a value such as uuid for
     * emptiness.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Online(
        @Json(name = "canDel")
        val canDel: Boolean = false,
        @Json(name = "chinese")
        val chinese: Chinese = Chinese(),
        @Json(name = "english")
        val english: English = English(),
        @Json(name = "guuid")
        val guuid: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "updateTime")
        val updateTime: String = ""
    ): Parcelable {
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Chinese(
            @Json(name = "name")
            val name: String = "",
            @Json(name = "score")
            val score: Int = 0,
            @Json(name = "time")
            val time: Int = 0,
            @Json(name = "update_time")
            val updateTime: String = "",
            @Json(name = "uuid")
            val uuid: String = ""
        ) : Parcelable

        /**
         * This has the same shape as Online.Chinese but is a separate type, so a change to one is
         * not carried to the other.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class English(
            @Json(name = "name")
            val name: String = "",
            @Json(name = "score")
            val score: Int = 0,
            @Json(name = "time")
            val time: Int = 0,
            @Json(name = "update_time")
            val updateTime: String = "",
            @Json(name = "uuid")
            val uuid: String = ""
        ) : Parcelable
    }

    /**
     * Mirrors Online without canDel, and its nested variants describe attached files instead of
     * scores.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Attach(
        @Json(name = "chinese")
        val chinese: Chinese = Chinese(),
        @Json(name = "english")
        val english: English = English(),
        @Json(name = "guuid")
        val guuid: String = "",
        @Json(name = "name")
        val name: String = "",
        @Json(name = "updateTime")
        val updateTime: String = ""
    ) : Parcelable{
        /**
         * time is an Int, so a JSON number with a fraction or beyond the Int range makes parsing
         * fail.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class Chinese(
            @Json(name = "attach")
            val attach: String = "",
            @Json(name = "attach_url")
            val attachUrl: String = "",
            @Json(name = "name")
            val name: String = "",
            @Json(name = "suffix")
            val suffix: String = "",
            @Json(name = "time")
            val time: Int = 0,
            @Json(name = "update_time")
            val updateTime: String = "",
            @Json(name = "uuid")
            val uuid: String = ""
        ) : Parcelable

        /**
         * The nested names Chinese and English repeat under Online and Attach, so code outside
         * must qualify them, such as Attach.English.
         */
        @JsonClass(generateAdapter = true)
        @Parcelize
        data class English(
            @Json(name = "attach")
            val attach: String = "",
            @Json(name = "attach_url")
            val attachUrl: String = "",
            @Json(name = "name")
            val name: String = "",
            @Json(name = "suffix")
            val suffix: String = "",
            @Json(name = "time")
            val time: Int = 0,
            @Json(name = "update_time")
            val updateTime: String = "",
            @Json(name = "uuid")
            val uuid: String = ""
        ) : Parcelable
    }
}
