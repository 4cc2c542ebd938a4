/*
 * Converts AtModel to and from a JSON object keyed by nick_name, role and user_uuid. fromJson
 * gathers values into nullable locals as keys arrive in any order. It requires all three to be
 * present and non-null before building the model. toJson writes them back in the fixed options
 * order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AtModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AtModel>() {
    /**
     * selectName maps nick_name to 0, role to 1 and user_uuid to 2, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nick_name", "role",
            "user_uuid")

    /**
     * nickName and userUuid share this adapter, since both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "nickName")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "role")

    override fun fromJson(reader: JsonReader): AtModel {
        var nickName: String? = null
        var role: Int? = null
        var userUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                        "nick_name", reader)
                // A null role throws unexpectedNull, but a role of 0 is kept, because only null is
                // treated as missing.
                1 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                2 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "user_uuid", reader)
            }
        }
        reader.endObject()
        // If any of the three keys is absent, the call throws missingProperty; for example, an
        // object holding only role set to 1 reports nickName first.
        return AtModel(
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AtModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    /**
     * A capacity of 29 is exact: 21 for the prefix, 7 for AtModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AtModel").append(')')
    }
}
