/*
 * Converts LetterInfoRequest to and from a JSON object with three string keys, content, paper_url
 * and color, where color fills the paperColor property. fromJson walks the object's keys in
 * whatever order they arrive and keeps each recognised value in a local. It builds the object only
 * after endObject, once all three values are known. toJson writes the same keys in a fixed order,
 * and one shared String adapter serves every field.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LetterInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LetterInfoRequest>() {
    /**
     * Index order matters: selectName returns 0, 1 or 2 by position in this list, and the when
     * branches in fromJson rely on that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "paper_url", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "content")

    /**
     * Capacity 39 is the exact output length: 21 characters for the prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("LetterInfoRequest").append(')') }

    public override fun fromJson(reader: JsonReader): LetterInfoRequest {
        var content: String? = null
        var paperUrl: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> paperUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paperUrl", "paper_url", reader)
                2 -> color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here, and the arguments are checked in written
        // order, so an empty object {} fails on content first.
        return LetterInfoRequest(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            paperUrl = paperUrl ?: throw Util.missingProperty("paperUrl", "paper_url", reader),
            paperColor = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LetterInfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("paper_url")
        stringAdapter.toJson(writer, value_.paperUrl)
        writer.name("color")
        stringAdapter.toJson(writer, value_.paperColor)
        writer.endObject()
    }
}
