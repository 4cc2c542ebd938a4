package com.quavoro.hr.user.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 职位数据统计
 */
@JsonClass(generateAdapter = true)
data class TypeCountModel(
        /**
         * 普通上线职位
         */
        @Json(name = "normal")
        val normal: Int,
        /**
         * 下线职位
         */
        @Json(name = "offline")
        val offline: Int,
        /**
         * 拒绝职位
         */
        @Json(name = "reject")
        val reject: Int,
        /**
         * 草稿
         */
        @Json(name = "save")
        val save: Int)
