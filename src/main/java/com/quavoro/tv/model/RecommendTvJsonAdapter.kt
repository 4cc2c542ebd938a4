/*
 * Converts RecommendTv to and from a JSON object with six keys, using one string adapter and one
 * int adapter. fromJson takes keys in any order, skips unknown ones, and throws if any key is
 * missing or null. toJson writes the keys in a fixed order and hands the state code, together with
 * the next key name, to AppHelpers.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class RecommendTvJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendTv>() {
    /**
     * Index order here must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("begin_time", "id", "logo", "title", "state_code", "state_desc")

    /**
     * Shared by begin_time, logo, title and state_desc.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "beginTime")

    /**
     * Shared by id and state_code, and built on the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(33, "GeneratedJsonAdapter(RecommendTv)")

    override fun fromJson(reader: JsonReader): RecommendTv {
        reader.beginObject()
        var beginTime: String? = null
        var id: Int? = null
        var logo: String? = null
        var title: String? = null
        var stateCode: Int? = null
        var stateDesc: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value fails immediately, naming both the property and its
                // JSON key.
                0 -> beginTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime", "begin_time", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code", reader)
                5 -> stateDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateDesc", "state_desc", reader)
                -1 -> {
                    // Skipping the unknown name and its value keeps the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still null here was absent from the JSON, and the error reports its key.
        return RecommendTv(
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
            stateDesc = stateDesc ?: throw Util.missingProperty("stateDesc", "state_desc", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RecommendTv?
    ) {
        // Null values must be wrapped with nullSafe(), because this method cannot write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("begin_time")
        stringAdapter.toJson(writer, value_.beginTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("state_code")
        // The helper is given "state_desc" as the following key, so no separate writer.name call
        // for it appears before the stateDesc value.
        AppHelpers.writeIntValueAndName(value_.stateCode, intAdapter, writer, "state_desc")
        stringAdapter.toJson(writer, value_.stateDesc)
        writer.endObject()
    }
}
