/*
 * Converts RecommendLiveModel to and from a JSON object with seven keys, using shared int, string
 * and long adapters for the values. fromJson fills nullable locals as keys arrive in any order and
 * skips unknown keys. It then constructs the model, throwing if any key was missing or held null.
 * toJson writes the keys in a fixed order, and two of the values go through AppHelpers calls
 * rather than direct adapter calls.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class RecommendLiveModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendLiveModel>() {
    /**
     * Positions 0 to 6 here match the branches of the when in fromJson, so the two must be kept in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "begin_time", "state_code", "small_img_url", "company_uuid", "heat_num")

    /**
     * Shared by id and state_code.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Shared by title, small_img_url and company_uuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by begin_time and heat_num, so both must be JSON numbers that fit a long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "beginTime")

    /**
     * The 40 passed in equals the length of the label text.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(40, "GeneratedJsonAdapter(RecommendLiveModel)")

    override fun fromJson(reader: JsonReader): RecommendLiveModel {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var beginTime: Long? = null
        var stateCode: Int? = null
        var smallImgUrl: String? = null
        var companyUuid: String? = null
        var heatNum: Long? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options, and the value of that key is then
            // skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // begin_time is parsed as a number here, unlike RecommendTv, where the same key is
                // a string.
                2 -> beginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime", "begin_time", reader)
                3 -> stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code", reader)
                4 -> smallImgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallImgUrl", "small_img_url", reader)
                5 -> companyUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                6 -> heatNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heatNum", "heat_num", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here was never in the object, and the missing JSON key is reported in
        // the exception.
        return RecommendLiveModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
            smallImgUrl = smallImgUrl ?: throw Util.missingProperty("smallImgUrl", "small_img_url", reader),
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            heatNum = heatNum ?: throw Util.missingProperty("heatNum", "heat_num", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RecommendLiveModel?
    ) {
        // Null values must be wrapped with nullSafe(), because this method never emits a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("begin_time")
        longAdapter.toJson(writer, value_.beginTime)
        writer.name("state_code")
        // The helper receives the state code, the int adapter and the next key, "small_img_url",
        // so no separate writer.name call for that key follows before the value.
        AppHelpers.writeIntValueAndName(value_.stateCode, intAdapter, writer, "small_img_url")
        stringAdapter.toJson(writer, value_.smallImgUrl)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("heat_num")
        // The heat_num value is handed to the helper together with the long adapter instead of
        // being written directly.
        AppHelpers.writeLongValue(value_.heatNum, longAdapter, writer)
    }
}
