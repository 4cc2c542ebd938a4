/*
 * Converts HeatTag to and from a JSON object with three required string fields: bg_color, desc and
 * text_color. Reading walks the object once and matches each key by its position in the options
 * table. The HeatTag is built only after the object is closed, so a field absent from the input
 * fails with missingProperty, while an explicit null fails earlier with unexpectedNull. Writing
 * emits the same three keys in table order through one shared String adapter.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeatTagJsonAdapter(moshi: Moshi) : JsonAdapter<HeatTag>() {

    /**
     * Positions in this table are the indices that selectName returns in fromJson, so reordering
     * the names means reordering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bg_color", "desc", "text_color")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bgColor")

    override fun fromJson(reader: JsonReader): HeatTag {
        var bgColor: String? = null
        var desc: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. selectName
            // returns -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> bgColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bgColor", "bg_color", reader
                )

                1 -> desc =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)

                2 -> textColor =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "textColor",
                        "text_color",
                        reader
                    )

                -1 -> {
                    // The unknown key and its whole value, nested objects included, are consumed
                    // so that extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // All three values are checked only after endObject, so the error for a missing field
        // reports the reader position at the end of the object.
        reader.endObject()
        return HeatTag(
            bgColor = bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HeatTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bg_color")
        stringAdapter.toJson(writer, value.bgColor)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact label length: 21 for the prefix, 7 for HeatTag and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("HeatTag").append(')')
    }
}
