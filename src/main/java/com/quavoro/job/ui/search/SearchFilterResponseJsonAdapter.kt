/*
 * Converts SearchFilterResponse to and from a JSON object with the keys data, desc, intention and
 * k, where k maps to the key property. Reading walks the object once, matches each name against a
 * prebuilt options table and records in a bitmask which of the four keys appeared. That mask
 * decides between the plain constructor and the default-arguments one. Three delegate adapters
 * from the supplied Moshi do the per-value work, and desc and k share one string adapter.
 */
package com.quavoro.job.ui.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchFilterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchFilterResponse>() {

    /**
     * selectName returns the position in this list, so the when branches in fromJson depend on
     * this order: 0 data, 1 desc, 2 intention, 3 k.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "desc", "intention", "k")

    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "data"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "desc"
        )

    /**
     * The boxed Integer type lets an absent or null intention be carried as a Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "intention"
        )

    /**
     * Caches the reflective default-arguments constructor after its first lookup. Being volatile,
     * a value stored by one thread is seen by the others; concurrent first calls may each look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SearchFilterResponse>? = null

    override fun fromJson(reader: JsonReader): SearchFilterResponse {
        var data: List<String>? = null
        var desc: String? = null
        var intention: Int? = null
        var key: String? = null
        // Each bit that is cleared marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and is not consumed, which is why that branch calls
            // skipName before skipValue.
            when (reader.selectName(options)) {

                0 -> {
                    data = listAdapter.fromJson(reader)
                    // An explicit JSON null for data fails here with an error naming both the
                    // property and the JSON key; intention is the only field that accepts null.
                    if (data == null) {
                        throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                    }
                    // Clears bit 0 (value 1) for data; desc, intention and k clear bits 1, 2 and 3
                    // the same way.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull(
                            "desc",
                            "desc",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    intention = intAdapter.fromJson(reader)
                    // There is no null check, so a present null still clears bit 2 and the parsed
                    // null is kept instead of the constructor's default.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull(
                            "key",
                            "k",
                            reader
                        )
                    }
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with the low four bits cleared, so every key was seen and each non-null check
        // above has passed; that makes the casts below hold and avoids reflection.
        if (mask0 == -16) {
            return SearchFilterResponse(
                data = data as List<String>,
                desc = desc as String,
                intention = intention,
                key = key as String
            )
        } else {
            // Missing fields fall back to the defaults of the synthetic constructor
            val localConstructor: Constructor<SearchFilterResponse> = this.constructorRef
                ?: SearchFilterResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // In the synthetic constructor's mask, a set bit makes that parameter take its
            // default. Example: JSON without intention clears bits 0, 1 and 3, giving -12, so
            // among the low four bits only bit 2 stays set and intention gets its default.
            return localConstructor.newInstance(data, desc, intention, key, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SearchFilterResponse?) {
        // Null values are refused rather than written as JSON null; a caller that needs null
        // output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("data")
        listAdapter.toJson(writer, value.data)

        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)

        writer.name("intention")
        // intention is passed even when null, leaving it to intAdapter and the writer to decide
        // how a null is emitted.
        intAdapter.toJson(writer, value.intention)

        writer.name("k")
        stringAdapter.toJson(writer, value.key)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("SearchFilterResponse")
            append(')')
        }
}
