/*
 * Reads and writes the config_user_info object as SxhLiveDetail.ConfigUserInfo: three required,
 * non-null string keys handled by one String adapter. fromJson matches keys by index and skips
 * unknown ones. It throws at once on a JSON null, and throws after the object closes if tag,
 * username or uuid was never seen. SxhLiveDetailJsonAdapter lets this whole object be null, but no
 * field inside it may be.
 */
package com.quavoro.tv.model

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhLiveDetail_ConfigUserInfoJsonAdapter(moshi: Moshi): JsonAdapter<SxhLiveDetail.ConfigUserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "username", "uuid")

    /**
     * One adapter serves all three keys, even though it was requested under the tag property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "tag")

    /**
     * 50 is the length of the literal: 21 for the prefix, 28 for SxhLiveDetail.ConfigUserInfo and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(50, "GeneratedJsonAdapter(SxhLiveDetail.ConfigUserInfo)")

    override fun fromJson(reader: JsonReader): SxhLiveDetail.ConfigUserInfo {
        var tag: String? = null
        var tag_set = false
        var username: String? = null
        var username_set = false
        var uuid: String? = null
        var uuid_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 match tag, username and uuid in options order. A duplicate key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull(
                        "tag", "tag", reader)
                    } else tag_set = true
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull(
                        "username", "username", reader)
                    } else username_set = true
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull(
                        "uuid", "uuid", reader)
                    } else uuid_set = true
                }
            }
        }
        reader.endObject()
        // Keys are checked in the order tag, username, uuid, so {"username":"x","uuid":"y"} throws
        // missingProperty for tag even though the other two are valid.
        return SxhLiveDetail.ConfigUserInfo(
            tag = if (tag_set) tag as String else throw Util.missingProperty("tag", "tag", reader),
            username = if (username_set) username as String else throw Util.missingProperty("username",
                "username", reader),
            uuid = if (uuid_set) uuid as String else throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * All three keys are always written. A null ConfigUserInfo throws NullPointerException rather
     * than writing null.
     */
    override fun toJson(writer: JsonWriter, value_: SxhLiveDetail.ConfigUserInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

}
