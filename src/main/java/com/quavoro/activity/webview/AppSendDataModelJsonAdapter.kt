/*
 * Converts AppSendDataModel to and from JSON objects with Moshi, sending both string fields
 * through one shared String adapter. Reading matches each key against a prebuilt options table and
 * skips keys it does not know. It throws on an explicit null for either field, and throws when
 * name is absent. A missing data falls back to an empty string. Writing always emits both keys,
 * name first and then data.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class AppSendDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppSendDataModel>() {
    /**
     * selectName returns a key's index in this table, so 0 means name and 1 means data; reordering
     * the table would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "data")

    /**
     * The adapter is looked up once, when this adapter is built, and reused for both fields on
     * every read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Suppress("DEPRECATION")
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AppSendDataModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): AppSendDataModel {
        var name: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // A JSON null for data throws rather than becoming empty; only a missing data key
                // gets the empty default.
                1 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"open"} yields name open and data empty, while {"data":"x"} throws
        // because name was never set.
        return AppSendDataModel(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                data = data ?: "")
    }

    public override fun toJson(writer: JsonWriter, value_: AppSendDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
