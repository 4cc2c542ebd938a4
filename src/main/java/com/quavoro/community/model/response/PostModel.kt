/*
 * Holds one community post as read from JSON, with a default for every key the JSON may omit. The
 * three format properties at the end are display values that never come from JSON or go back into
 * it.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
* 社区发帖实体
* [anonymous]  是否匿名
* [commentsNum] 评论数
* [likesNum] 点赞数
* [tag] 标签列表
* [time] 创建时间
* [pict] 图片链接
* [formatTime] 格式化时间
* [formatContent] 格式化content
*/

@JsonClass(generateAdapter = true)
data class PostModel
/**
 * Every parameter has a default, so Kotlin also emits a constructor that takes a bit mask of
 * omitted arguments, which PostModelJsonAdapter reaches by reflection.
 */
constructor(
    @Json(name = "anonymous") val anonymous: Boolean = false,
    @Json(name = "commentsNum") var commentsNum: Int = 0,
    @Json(name = "cont") val cont: String = "",
    @Json(name = "head") val head: String = "",
    @Json(name = "isCollect") var isCollect: Boolean = false,
    @Json(name = "isLike") var isLike: Boolean = false,
    @Json(name = "isReport") var isReport: Boolean = false,
    @Json(name = "likesNum") var likesNum: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "owner") val owner: Boolean = false,
    @Json(name = "pict") val pict: List<String> = emptyList(),
    @Json(name = "puuid") val puuid: String = "",
    @Json(name = "school") val school: String = "",
    @Json(name = "stype") val stype: String = "",
    @Json(name = "tag") val tag: List<String> = emptyList(),
    @Json(name = "time") val time: Long = 0L,
    @Json(name = "userUuid") val userUuid: String = "",
    @Transient var formatTime: String = "",
    @Transient var formatContent: CharSequence? = "",
    @Transient val formatTitle: CharSequence? = "",
)
