/*
 * Models a response whose msg array holds intern groups, each with a title, an icon and a list of
 * interns, with Moshi adapters generated from the annotations.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternGroupResponse(
    @Json(name = "msg")
    val internGroupList: List<InternGroup>,
) {
    @JsonClass(generateAdapter = true)
    data class InternGroup(
        @Json(name = "intern_list")
        val internList: List<Intern>,
        @Json(name = "title")
        val title: String,
        @Json(name = "icon")
        val icon: String,
    ) {
        /**
         * Because exposed is declared in the body, it is left out of equals, hashCode, toString
         * and copy, and it is false on each parsed instance.
         */
        @JsonClass(generateAdapter = true)
        data class Intern(
            @Json(name = "uuid")
            val uuid: String,
            @Json(name = "name")
            val name: String,
            @Json(name = "salary_desc")
            val salaryDesc: String,
            @Json(name = "logo_url")
            val logoUrl: String,
        ) {
            // Local state only, never serialized
            @Json(ignore = true)
            var exposed: Boolean = false
        }
    }
}
