package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 投票提交对象
 */
@JsonClass(generateAdapter = true)
data class VotePostModel(
    /**
     * 其它
     */
    @Json(name = "content") val content: String?,
    /**
     * 选项id
     */
    @Json(name = "option_ids") val optionIds: String
)
