/*
 * Converts RecentUser to and from JSON, using an Int adapter for access_time and one shared String
 * adapter for the other three keys. Every property is required. fromJson keeps nullable locals
 * while reading, throws unexpectedNull for a present but null value, and throws missingProperty
 * for an absent key after the object closes. It then calls the constructor with named arguments.
 * toJson writes all four keys in the same order as options.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentUserJsonAdapter(moshi: Moshi) : JsonAdapter<RecentUser>() {
    /**
     * Indexes 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_time", "avatar", "username", "uuid")

    private val accessTimeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "accessTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "avatar")

    override fun fromJson(reader: JsonReader): RecentUser {
        reader.beginObject()
        // null here means the key has not been seen yet; the checks after endObject turn that into
        // a missingProperty error.
        var accessTime: Int? = null
        var avatar: String? = null
        var username: String? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched key's index, or -1 for any other key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accessTime = accessTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessTime", "access_time", reader)
                1 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                2 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uuid", "uuid", reader)
            }
        }
        reader.endObject()
        // Example: {"avatar":"a","username":"u","uuid":"x"} gets through the loop but throws here
        // for accessTime ("access_time").
        return RecentUser(
            accessTime = accessTime ?: throw Util.missingProperty(
                "accessTime",
                "access_time",
                reader
            ),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * A null value throws; callers that need null output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RecentUser?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("access_time")
        accessTimeAdapter.toJson(writer, value.accessTime)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    /**
     * The builder starts with room for 32 characters, exactly the length of the finished label.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RecentUser").append(')')
    }
}
