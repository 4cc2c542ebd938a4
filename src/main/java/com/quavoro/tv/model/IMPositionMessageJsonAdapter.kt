/*
 * Converts IMPositionMessage to and from a JSON object holding an "interns" array and a "title"
 * string. fromJson takes keys in any order, hands each value to the adapter for its field, skips
 * unknown keys and throws on a null or missing field. toJson writes both keys in a fixed order
 * through the same adapters.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IMPositionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IMPositionMessage>() {

    /**
     * The position of each name here is the index selectName returns below, so reordering this
     * list changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interns", "title")

    /**
     * Each element of the list is read and written by the adapter the given Moshi resolves for
     * Intern.
     */
    private val internsAdapter: JsonAdapter<List<IMPositionMessage.Intern>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IMPositionMessage.Intern::class.java),
        emptySet<Annotation>(),
        "interns"
    )
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "title")

    override fun fromJson(reader: JsonReader): IMPositionMessage? {
        reader.beginObject()
        var interns: List<IMPositionMessage.Intern>? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, so keys outside options are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    interns = internsAdapter.fromJson(reader)
                    if (interns == null) throw Util.unexpectedNull("interns", "interns", reader)
                }

                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
            }
        }
        reader.endObject()

        // A key seen twice keeps its last value. A key never seen throws only here, after the
        // whole object has been consumed.
        return IMPositionMessage(
            interns = interns ?: throw Util.missingProperty("interns", "interns", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMPositionMessage?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("interns")
        internsAdapter.toJson(writer, value.interns)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("IMPositionMessage").append(')')
    }
}
