/*
 * Reads and writes CompanyTvModel by hand with Moshi's streaming API. fromJson walks the object
 * once and matches each name against the options table. It reads id with the Long adapter and the
 * three texts with the String adapter. toJson writes the four fields with the same adapters.
 */
package com.quavoro.export_tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyTvModelJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyTvModel>() {
    /**
     * selectName returns the index in this list, so the order must match the branches in fromJson:
     * 0 is id, 1 cover, 2 title and 3 subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cover", "title", "subtitle")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cover")

    override fun fromJson(reader: JsonReader): CompanyTvModel {
        var id: Long? = null
        // The texts start as empty strings. An absent key therefore yields "", while an explicit
        // JSON null fails the parse.
        var cover = ""
        var title = ""
        var subtitle = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                else -> {
                    // For a name not in options, selectName gives -1, and both the key and its
                    // whole value are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id has no default, so an object without it fails with a missing-property error naming
        // id.
        return CompanyTvModel(id ?: throw Util.missingProperty("id", "id", reader), cover, title, subtitle)
    }

    override fun toJson(writer: JsonWriter, value: CompanyTvModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // Output order is always id, cover, title, subtitle, whatever order the input had.
        longAdapter.toJson(writer, value.id)
        writer.name("cover")
        stringAdapter.toJson(writer, value.cover)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
