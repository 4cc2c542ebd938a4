/*
 * Decodes a JSON array string into MineConfig items, building a new Moshi instance and List
 * adapter on each call; null input or a JSON null literal yields an empty list.
 */
package com.quavoro.baselibrary.db.util

import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi 转换器，用于处理 MineItem 列表
 */
object MineItemListConverter {

    /**
     * JSON 字符串转 MineItem 列表
     */
    @JvmStatic
    fun fromJson(value: String?): List<AppConfigV2Model.MineConfig.Item> {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, AppConfigV2Model.MineConfig.Item::class.java)
        val adapter = moshi.adapter<List<AppConfigV2Model.MineConfig.Item>>(type)
        return value?.let { adapter.fromJson(it) } ?: emptyList()
    }
}
