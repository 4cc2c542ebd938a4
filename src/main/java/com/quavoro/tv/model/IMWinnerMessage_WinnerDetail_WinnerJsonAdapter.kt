/*
 * Reads and writes a Winner as a JSON object with the keys user_name and user_uuid, both strings
 * and both required. fromJson walks the object key by key, fills two local slots, and builds the
 * Winner only after the object closes. toJson writes the same two keys in a fixed order. One
 * string adapter from the given Moshi serves both fields.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMWinnerMessage_WinnerDetail_WinnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMWinnerMessage.WinnerDetail.Winner>() {
    /**
     * The index order here is what fromJson's branches 0 and 1 rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_name", "user_uuid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userName")

    override fun fromJson(reader: JsonReader): IMWinnerMessage.WinnerDetail.Winner {
        var userName: String? = null
        var userUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index, or -1 for a key not in the list; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> userName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userName", "user_name", reader)
                1 -> userUuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IMWinnerMessage.WinnerDetail.Winner(
            userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMWinnerMessage.WinnerDetail.Winner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.endObject()
    }

    /**
     * The capacity 57 is the exact length: 21 for the prefix, 35 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("IMWinnerMessage.WinnerDetail.Winner")
            append(')')
        }
}
