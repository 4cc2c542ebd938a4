/*
 * Moshi adapter that turns FilterModel into a JSON object with the fields data, desc, intention
 * and k, and reads it back. Reading puts each field into a nullable local and builds the model
 * only once all four are present. Writing emits the four fields in a fixed order. Nested values go
 * through the list, string and int adapters taken from the Moshi instance at construction.
 */
package com.quavoro.student.baselibrary.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterModel>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 3 must keep
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "desc", "intention", "k")

    private val listOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "intention")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FilterModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FilterModel {
        var data: MutableList<String>? = null
        var desc: String? = null
        var intention: Int? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any known field throws at once, rather than leaving
                // that field unset.
                0 -> data = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                    "desc", reader)
                2 -> intention = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("intention", "intention", reader)
                3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "k",
                    reader)
            }
        }
        reader.endObject()
        // A field missing from the object throws here; if a field appears more than once, its last
        // value wins.
        return FilterModel(
            data ?: throw Util.missingProperty("data_", "data", reader),
            desc ?: throw Util.missingProperty("desc", "desc", reader),
            intention ?: throw Util.missingProperty("intention", "intention", reader),
            key ?: throw Util.missingProperty("key", "k", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FilterModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfStringAdapter.toJson(writer, value_.data)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("intention")
        intAdapter.toJson(writer, value_.intention)
        // The key property goes out under the name k, which matches what fromJson reads.
        writer.name("k")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
