/*
 * Reads and writes CalendarInfo JSON objects with Moshi, handling the single "title" key. fromJson
 * records in a bitmask whether the key appeared. It then picks either the plain constructor or the
 * reflected Kotlin defaults constructor, which is cached in a field, so an absent title keeps the
 * class default.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var cachedConstructor: Constructor<CalendarInfo>? = null

    override fun fromJson(reader: JsonReader): CalendarInfo {
        var title: String? = null
        // Every bit starts set, and clearing bit 0 marks title as present. An absent key leaves
        // -1, so the defaults constructor substitutes the empty-string default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // The direct constructor is used only when title was seen (mask -2); a JSON null title
        // still counts as seen and yields a null title.
        return if (mask0 == 0xfffffffe.toInt()) {
            CalendarInfo(title)
        } else {
            val localConstructor = cachedConstructor ?:
                CalendarInfo::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
            localConstructor.newInstance(title, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CalendarInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalendarInfo)"
}
