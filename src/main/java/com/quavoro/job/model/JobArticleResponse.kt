/*
 * Moshi data classes for a job-article payload: a list of articles, a hot-list URL, left and right
 * link tiles, and an optional new-user block. Codegen adapters fill any absent key from the
 * constructor default, so a partial payload still parses.
 */
package com.quavoro.job.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only newUserModule is nullable. For the other properties, an explicit JSON null makes the
 * generated adapter throw, while a missing key falls back to the empty default.
 */
@JsonClass(generateAdapter = true)
data class JobArticleResponse(
    @Json(name = "article")
    val article: List<Article> = listOf(),
    @Json(name = "hot_article_list_url")
    val hotArticleListUrl: String = "",
    @Json(name = "left")
    val left: Left = Left(),
    @Json(name = "right")
    val right: Right = Right(),
    @Json(name = "new_user_module")
    val newUserModule: NewUserModule? = null,
) {
    /**
     * One entry of the article list; an absent id decodes as 0.
     */
    @JsonClass(generateAdapter = true)
    data class Article(
        @Json(name = "article_url")
        val articleUrl: String = "",
        @Json(name = "description")
        val description: String = "",
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "img")
        val img: String = "",
        @Json(name = "name")
        val name: String = ""
    )

    /**
     * Left and Right carry the same five keys but are separate types, so one cannot be passed
     * where the other is expected.
     */
    @JsonClass(generateAdapter = true)
    data class Left(
        @Json(name = "description")
        val description: String = "",
        @Json(name = "img")
        val img: String = "",
        @Json(name = "link_type")
        val linkType: String = "",
        @Json(name = "link_url")
        val linkUrl: String = "",
        @Json(name = "title")
        val title: String = ""
    )

    /**
     * Every field defaults to an empty string, while the parent leaves the whole block null when
     * its key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class NewUserModule(
        @Json(name = "num")
        val num: String = "",
        @Json(name = "title")
        val title: String = "",
        @Json(name = "sub_title")
        val subTitle: String = "",
        @Json(name = "description")
        val description: String = "",
        @Json(name = "logo")
        val logo: String = "",
        @Json(name = "link")
        val link: String = ""
    )

    /**
     * Same shape as Left.
     */
    @JsonClass(generateAdapter = true)
    data class Right(
        @Json(name = "description")
        val description: String = "",
        @Json(name = "img")
        val img: String = "",
        @Json(name = "link_type")
        val linkType: String = "",
        @Json(name = "link_url")
        val linkUrl: String = "",
        @Json(name = "title")
        val title: String = ""
    )
}
