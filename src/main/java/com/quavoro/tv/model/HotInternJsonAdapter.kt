/*
 * Converts HotIntern to and from a JSON object whose five keys map one-to-one onto its properties.
 * fromJson reads each known key with a per-type adapter, rejects JSON null, and skips unknown
 * keys. Once the object ends, it requires every property to have been seen, because none of them
 * has a default. toJson writes the same five keys in order and refuses a null model.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotInternJsonAdapter(moshi: Moshi) : JsonAdapter<HotIntern>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "link", "is_hot",
        "subtitle", "title")

    /**
     * id is the only Int field and is_hot the only Boolean; link, subtitle and title share
     * stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "link")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isHot")

    override fun fromJson(reader: JsonReader): HotIntern {
        // Locals start null, so a null after the loop means the key never appeared. No bitmask is
        // needed because no property has a default.
        var id: Int? = null
        var link: String? = null
        var isHot: Boolean? = null
        var subtitle: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key outside the five options is dropped together with its value, nested
                    // content included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
                2 -> {
                    isHot = booleanAdapter.fromJson(reader)
                    if (isHot == null) {
                        throw Util.unexpectedNull("isHot", "is_hot", reader)
                    }
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // There are two distinct failures: unexpectedNull inside the loop for an explicit JSON
        // null, and missingProperty here for an absent key. For example, {"id":1} fails here on
        // link, the first property checked after id.
        return HotIntern(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            isHot = isHot ?: throw Util.missingProperty("isHot", "is_hot", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Writes the five keys in the same order and under the same names that the options table
     * reads.
     */
    override fun toJson(writer: JsonWriter, value: HotIntern?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("is_hot")
        booleanAdapter.toJson(writer, value.isHot)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${HotIntern::class.java.simpleName})"
    }
}
