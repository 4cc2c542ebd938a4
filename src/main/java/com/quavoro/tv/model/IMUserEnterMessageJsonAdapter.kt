/*
 * Converts IMUserEnterMessage to and from a JSON object with keys act_id and users. fromJson
 * collects both values in any order, skips unknown keys, and builds the object with its plain
 * constructor because neither property has a default. toJson writes both keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMUserEnterMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IMUserEnterMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("act_id", "users")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "actId")

    /**
     * The adapter is built from the parameterized List<String> type, so Moshi supplies one that
     * also decodes each element as a String.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): IMUserEnterMessage {
        reader.beginObject()
        var actId: Int? = null
        var users: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps its last value, and a JSON null throws rather than
                // leaving the local unset.
                0 -> actId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actId", "act_id", reader)
                1 -> users = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws via missingProperty, so act_id and users are both required; an
        // empty users array still passes.
        return IMUserEnterMessage(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMUserEnterMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        intAdapter.toJson(writer, value.actId)
        writer.name("users")
        listAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("IMUserEnterMessage").append(')') }
}
