/*
 * Converts UserInfoRequest to and from a JSON object whose keys, headUrl and name, match the
 * property names exactly. Reading gathers both strings in any order and skips extra keys, then
 * fails unless both appeared with non-null values. Writing emits headUrl first, then name.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoRequest>() {
    /**
     * Unlike the snake_case keys in the other request adapters, these keys are camelCase, so a
     * head_url key would be skipped as unknown and the read would fail with headUrl missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headUrl", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "headUrl")

    /**
     * 37 = 21 prefix characters + 15 for the class name + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UserInfoRequest").append(')') }

    public override fun fromJson(reader: JsonReader): UserInfoRequest {
        var headUrl: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated headUrl key overwrites the earlier value rather than raising an
                // error.
                0 -> headUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headUrl", "headUrl", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfoRequest(
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "headUrl", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headUrl")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
