/*
 * Converts JSON objects with the keys cities, city, intention, keyword and sort into
 * AdContent.Course.MxaBean.Search and back, using one nullable string adapter for all five fields.
 * fromJson records which keys it saw in a bitmask. If every key appeared, it calls the plain
 * constructor. Otherwise it passes the mask to a reflective constructor, cached in constructorRef,
 * so absent properties keep their Kotlin defaults.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdContent_Course_MxaBean_SearchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdContent.Course.MxaBean.Search>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cities", "city", "intention", "keyword", "sort")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cities")

    @Volatile
    private var constructorRef: Constructor<AdContent.Course.MxaBean.Search>? = null

    override fun fromJson(reader: JsonReader): AdContent.Course.MxaBean.Search {
        var cities: String? = null
        var city: String? = null
        var intention: String? = null
        var keyword: String? = null
        var sort: String? = null
        // Starts with every bit set, and each key read clears its own bit (cities is bit 0 through
        // sort at bit 4). Bits still set at the end mark the missing properties.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is stored and still clears the bit, so an explicit null replaces
                    // the default. A repeated key keeps its last value.
                    cities = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    intention = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    keyword = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    sort = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has only the low five bits clear, meaning all five keys appeared. Example:
        // with only city and sort present, the mask is -1 & ~2 & ~16 = 0xffffffed. The else branch
        // runs, and cities, intention and keyword take their defaults.
        return if (mask == 0xffffffe0.toInt()) {
            AdContent.Course.MxaBean.Search(
                cities = cities,
                city = city,
                intention = intention,
                keyword = keyword,
                sort = sort,
            )
        } else {
            // Fields missing from the JSON fall back to defaults via the synthetic constructor
            val localConstructorRef = this.constructorRef
                ?: AdContent.Course.MxaBean.Search::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                cities,
                city,
                intention,
                keyword,
                sort,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AdContent.Course.MxaBean.Search?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cities")
        stringAdapter.toJson(writer, value.cities)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("intention")
        stringAdapter.toJson(writer, value.intention)
        writer.name("keyword")
        stringAdapter.toJson(writer, value.keyword)
        writer.name("sort")
        stringAdapter.toJson(writer, value.sort)
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AdContent.Course.MxaBean.Search").append(')')
    }
}
