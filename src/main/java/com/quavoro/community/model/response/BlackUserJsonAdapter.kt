/*
 * Converts BlackUser to and from JSON using Moshi's streaming reader and writer. fromJson walks
 * the object once. It matches each key by its position in options, keeps values in nullable
 * locals, and builds the object only after endObject. The three string keys are required, and
 * didBlack falls back to true. toJson writes all four keys in a fixed order, so the options order
 * and the when indices 0 to 3 must stay in step.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BlackUserJsonAdapter(moshi: Moshi) : JsonAdapter<BlackUser>() {
    /**
     * Each name's index here is the branch number in fromJson's when, so reordering would send
     * values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("head_url",
            "nick_name", "user_uuid", "didBlack")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "headUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "didBlack")

    override fun fromJson(reader: JsonReader): BlackUser {
        var headUrl: String? = null
        var nickName: String? = null
        var userUuid: String? = null
        var didBlack: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once rather than being
                // treated as absent.
                0 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
                        "head_url", reader)
                1 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                        "nick_name", reader)
                2 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "user_uuid", reader)
                // A JSON null for didBlack is rejected, even though leaving the key out entirely
                // is allowed.
                3 -> didBlack = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("didBlack", "didBlack", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys only fail here, after the whole object was consumed; a duplicated
        // key keeps the last value read.
        return BlackUser(
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
            didBlack = didBlack ?: true
        )
    }

    override fun toJson(writer: JsonWriter, value: BlackUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        // didBlack is always written, so a false value survives a round trip instead of reverting
        // to the default.
        writer.name("didBlack")
        booleanAdapter.toJson(writer, value.didBlack)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BlackUser").append(')')
    }
}
