/*
 * Parcelable model of a page of default resume content. Its categories each pair an industry with
 * job names, and every field has a default so that a missing JSON key yields an empty value or
 * page 0.
 */
package com.quavoro.resume.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ResumeDefaultCaseModel(
    @Json(name = "category")
    val category: List<Category> = listOf()
    ,
    @Json(name = "content")
    val content: String = ""
    ,
    @Json(name = "industry")
    val industry: String = ""
    ,
    @Json(name = "job")
    val job: String = ""
    ,
    @Json(name = "next_page")
    val nextPage: Int = 0
): Parcelable{
    /**
     * Nested entry linking one industry to its job names, mapped by Moshi and Parcelable in the
     * same way.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Category(
        @Json(name = "industry")
        val industry: String = "",
        @Json(name = "job")
        val job: List<String> = listOf()
    ): Parcelable
}
