/*
 * Reads and writes BlackUsersResponse with Moshi. It relies on an adapter for List<BlackUser>
 * obtained from the same Moshi instance. fromJson collects both keys in nullable locals and skips
 * unknown ones. After the object ends, it throws if either key was missing or null. toJson always
 * writes data before total.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BlackUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlackUsersResponse>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    /**
     * Requesting a parameterized List type makes each element decode as BlackUser instead of a raw
     * map.
     */
    private val listAdapter: JsonAdapter<List<BlackUser>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            BlackUser::class.java), emptySet(), "data")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "total")

    override fun fromJson(reader: JsonReader): BlackUsersResponse {
        var data: List<BlackUser>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property data_, so messages show that instead of data.
                0 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                // total is a primitive int, so a JSON null throws instead of becoming zero.
                1 -> total = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so an empty object fails on data before total is checked.
        return BlackUsersResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlackUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.name("total")
        integerAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BlackUsersResponse").append(')')
    }
}
