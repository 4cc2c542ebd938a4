/*
 * Moshi model for a JSON object with first_letter and options strings, each taking its default
 * when the key is missing.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaCodeResponse(

    @Json(name = "first_letter")
    val firstLetter: String = "",

    @Json(name = "options")
    val options: String = ""
) {
    /**
     * Separate model for objects with code, en_name and zh_name keys, each defaulting when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Options(

        @Json(name = "code")
        val code: String = "",

        @Json(name = "en_name")
        val enName: String = "",

        @Json(name = "zh_name")
        val zhName: String = ""
    )
}
