/*
 * Converts a list of strings to a JSON array string and back, building a fresh Moshi instance and
 * List<String> adapter on each call rather than sharing one; for example, listOf("a", "b") becomes
 * ["a","b"].
 */
package com.quavoro.baselibrary.db.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi 转换器，用于处理 String 列表
 */
object StringListConverter {
    
    /**
     * String 列表转 JSON 字符串
     */
    @JvmStatic
    fun toJson(list: List<String>?): String {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        return adapter.toJson(list) ?: "[]"
    }
    
    /**
     * JSON 字符串转 String 列表
     */
    @JvmStatic
    fun fromJson(value: String): List<String> {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        // A JSON null literal decodes to an empty list, while malformed input makes Moshi throw.
        return adapter.fromJson(value) ?: emptyList()
    }
}
