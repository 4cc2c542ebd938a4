/*
 * Converts SpecialIntern to and from a JSON object with the keys "id", "link", "subtitle" and
 * "title" through Moshi. fromJson stores each known key in a nullable local and skips unknown
 * keys. It then builds the object only if all four keys were seen. toJson writes all four keys in
 * a fixed order, and one String adapter serves all three text properties.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SpecialInternJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpecialIntern>() {
    /**
     * Index order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "subtitle", "title")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): SpecialIntern {
        reader.beginObject()
        // A null local means the key was not seen; JSON null values throw while reading, and
        // absent keys throw after endObject.
        var id: Int? = null
        var link: String? = null
        var subtitle: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                    0 -> {
                        // If a key appears twice, the later value overwrites the earlier one.
                        id = idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    }
                    1 -> {
                        link = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("link", "link", reader)
                    }
                    2 -> {
                        subtitle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                    3 -> {
                        title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // The checks run in argument order, so a body with neither "id" nor "title" reports "id"
        // as the missing property.
        return SpecialIntern(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialIntern?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SpecialIntern").append(')')
    }
}
