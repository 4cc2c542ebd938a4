/*
 * Reads and writes the hr_info object as SxhLiveDetail.HrInfo: a pair of required, non-null
 * strings, username and uuid, sharing one String adapter. fromJson skips unknown keys, throws on a
 * JSON null as soon as it is read, and throws on a missing key after the object closes. toJson
 * writes both keys.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhLiveDetail_HrInfoJsonAdapter(moshi: Moshi): JsonAdapter<SxhLiveDetail.HrInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "username")

    /**
     * 42 is the length of the literal: 21 for the prefix, 20 for SxhLiveDetail.HrInfo and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(42, "GeneratedJsonAdapter(SxhLiveDetail.HrInfo)")

    override fun fromJson(reader: JsonReader): SxhLiveDetail.HrInfo {
        var username: String? = null
        var username_set = false
        var uuid: String? = null
        var uuid_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is username and 1 is uuid. -1 means neither matched, and the unconsumed name is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull(
                        "username", "username", reader)
                    } else username_set = true
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull(
                        "uuid", "uuid", reader)
                    } else uuid_set = true
                }
            }
        }
        reader.endObject()
        // username is checked first, so an object with neither key reports username as missing.
        return SxhLiveDetail.HrInfo(
            username = if (username_set) username as String else throw Util.missingProperty("username",
                "username", reader),
            uuid = if (uuid_set) uuid as String else throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * Requires a non-null value. Wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SxhLiveDetail.HrInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

}
