/*
 * Converts CalendarFilterConditionResponse to and from JSON with Moshi, using the keys name,
 * search_type, back_group_img and color. Three properties share one String adapter, and searchType
 * uses an Int adapter. A four-bit presence mask decides between the plain constructor and the
 * reflected defaults constructor. The defaults constructor is cached after its first lookup.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CalendarFilterConditionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarFilterConditionResponse>() {
    /**
     * The positions give the selectName results: 0 name, 1 search_type, 2 back_group_img, 3 color.
     */
    private val options = JsonReader.Options.of(
        "name", "search_type", "back_group_img",
        "color"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )
    /**
     * Reads and writes search_type as an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(),
        "searchType"
    )

    /**
     * Filled on the first fromJson call that meets a missing key, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarFilterConditionResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarFilterConditionResponse {
        reader.beginObject()
        var name: String? = null
        // 0 is a placeholder. If search_type is absent, bit 2 stays set and the declared default
        // replaces it.
        var searchType: Int? = 0
        var backGroupImg: String? = null
        var color: String? = null
        // For example, JSON holding only name and color clears bits 1 and 8, which leaves mask0 at
        // -10. The set bits 2 and 4 tell the defaults constructor to supply searchType and
        // backGroupImg.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // skipValue also consumes any nested object or array under an unknown key.
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    searchType = intAdapter.fromJson(reader)
                    // A JSON null for search_type is rejected here rather than turned into the
                    // default.
                    if (searchType == null) {
                        throw Util.unexpectedNull(
                            "searchType",
                            "search_type", reader
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    backGroupImg = stringAdapter.fromJson(reader)
                    if (backGroupImg == null) {
                        throw Util.unexpectedNull(
                            "backGroupImg",
                            "back_group_img", reader
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull(
                            "color", "color",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared, so every key was present.
        return if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            CalendarFilterConditionResponse(
                name = name as String,
                searchType = searchType as Int,
                backGroupImg = backGroupImg as String,
                color = color as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor that applies default arguments
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CalendarFilterConditionResponse> =
                this.constructorRef ?:
                (CalendarFilterConditionResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it })
            // Any placeholder value is ignored for a parameter whose mask bit is set. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                name,
                searchType,
                backGroupImg,
                color,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CalendarFilterConditionResponse?
    ) {
        // Writing a null value throws. Callers that need null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // All four keys are always written, in this order.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("search_type")
        intAdapter.toJson(writer, value_.searchType)
        writer.name("back_group_img")
        stringAdapter.toJson(writer, value_.backGroupImg)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("CalendarFilterConditionResponse")
            append(')')
        }
}
