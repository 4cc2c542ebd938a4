/*
 * Declares the Moshi-generated JSON model for a home response: a title and a raw module list, plus
 * the typed module shapes Banner, Community and Image and their shared ImageAtom entry. Because
 * module_list is read as List<Any>, Moshi leaves each entry as an untyped structure such as a Map,
 * with JSON numbers as Double. None of the module classes is chosen while parsing, and the ignored
 * moduleList field stays outside JSON reading and writing.
 */
package com.quavoro.course.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "module_list")
    val _moduleList: List<Any>,
) {

    /**
     * Sealed root of the typed module shapes; only Banner, Community and Image extend it, while
     * the nested Data class does not.
     */
    sealed class Module {

        /**
         * Every property except style lacks a default, so the generated adapter throws
         * JsonDataException when any of those keys is absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class Banner(
            @Json(name = "width")
            val widthPercent: Int,
            @Json(name = "margin_left")
            val marginLeft: Int,
            @Json(name = "margin_top")
            val marginTop: Int,
            @Json(name = "speed")
            val speed: Int,
            @Json(name = "pic_list")
            val picList: List<ImageAtom>,
            @Json(name = "ratio_width")
            val ratioWidth: Int,
            @Json(name = "ratio_height")
            val ratioHeight: Int,
            @Json(name = "style")
            val style: Int = 0
        ) : Module()

        /**
         * Every property has a default, so a missing key yields an empty list, an empty string or
         * zero instead of a parse failure.
         */
        @JsonClass(generateAdapter = true)
        data class Community(
            @Json(name = "data") val data: List<Data> = emptyList(),
            @Json(name = "margin_top") val marginTop: Int = 0,
            @Json(name = "style") val style: Int = 0,
            @Json(name = "sub_title") val subTitle: String = "",
            @Json(name = "title") val title: String = ""
        ) : Module()

        /**
         * One entry of Community.data; isLike and likesNum are declared var, so they can be
         * changed on an existing instance without copying it.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @Json(name = "anonymous") val anonymous: Boolean = false,
            @Json(name = "commentsNum") val commentsNum: Int = 0,
            @Json(name = "cont") val cont: String = "",
            @Json(name = "head") val head: String = "",
            @Json(name = "isCollect") val isCollect: Boolean = false,
            @Json(name = "isLike") var isLike: Boolean = false,
            @Json(name = "isReport") val isReport: Boolean = false,
            @Json(name = "likesNum") var likesNum: Int = 0,
            @Json(name = "name") val name: String = "",
            @Json(name = "owner") val owner: Boolean = false,
            @Json(name = "pict") val pict: List<Any> = emptyList(),
            @Json(name = "puuid") val puuid: String = "",
            @Json(name = "school") val school: String = "",
            @Json(name = "stype") val stype: String = "",
            @Json(name = "tag") val tag: List<String> = emptyList(),
            @Json(name = "time") val time: Long = 0L,
            @Json(name = "userUuid") val userUuid: String = ""
        )

        /**
         * All properties are optional; the nullable background and expand fields stay null when
         * their keys are missing.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "style")
            val style: Int = 0,
            @Json(name = "margin_top")
            val marginTop: Int = 0,
            @Json(name = "background_color")
            val backgroundColor: String? = null,
            @Json(name = "background_img")
            val backgroundImg: String? = null,
            @Json(name = "expand_img_down")
            val expandImgDown: ImageAtom? = null,
            @Json(name = "expand_img_up")
            val expandImgUp: ImageAtom? = null,
            @Json(name = "height")
            val height: Int = 0,
            @Json(name = "padding_h")
            val paddingH: Int = 0,
            @Json(name = "padding_v")
            val paddingV: Int = 0,
            @Json(name = "per_num")
            val perNum: Int = 0,
            @Json(name = "img_space")
            val imgSpace: Int = 0,
            @Json(name = "data")
            val data: List<ImageAtom> = emptyList(),
        ) : Module()
    }

    /**
     * For appUrl, an absent key gives the default empty string, while an explicit JSON null gives
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class ImageAtom(
        @Json(name = "bg_url")
        val bgUrl: String = "",
        @Json(name = "front_url")
        val frontUrl: String = "",
        @Json(name = "width")
        val width: Int = 0,
        @Json(name = "height")
        val height: Int = 0,
        @Json(name = "img_url")
        val imgUrl: String = "",
        @Json(name = "app_url")
        val appUrl: String? = "",
        @Json(name = "jump_type")
        val jumpType: Int = 0,
    )

    /**
     * Ignored by Moshi and declared outside the constructor, so it starts as an empty list after
     * parsing and accepts a value of any type.
     */
    @Json(ignore = true)
    var moduleList: Any = emptyList<Any>()
}
