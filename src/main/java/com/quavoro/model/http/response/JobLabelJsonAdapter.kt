/*
 * Converts JobLabel to and from a JSON object with the boolean keys is_hirer and is_hr, using one
 * shared boolean adapter for both. fromJson records the keys it has seen in a bit mask. If either
 * key is missing, it hands the mask to a cached reflective constructor so the data class defaults
 * apply. toJson always writes both keys.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobLabelJsonAdapter(moshi: Moshi) : JsonAdapter<JobLabel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("is_hirer", "is_hr")

    @Volatile
    private var cachedConstructor: java.lang.reflect.Constructor<JobLabel>? = null

    /**
     * This adapter is resolved for the primitive boolean type. The "isHirer" name only labels the
     * lookup, and the same adapter also serves isHr.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isHirer")

    override fun fromJson(reader: JsonReader): JobLabel? {
        reader.beginObject()

        // Starting at false rather than null gives the reflective constructor's primitive
        // parameters a usable value for any key left unread.
        var isHirer: Boolean? = false
        var isHr: Boolean? = false
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isHirer = booleanAdapter.fromJson(reader)
                    // A JSON null for either flag throws instead of falling back to false.
                    if (isHirer == null) {
                        throw Util.unexpectedNull("isHirer", "is_hirer", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    isHr = booleanAdapter.fromJson(reader)
                    if (isHr == null) {
                        throw Util.unexpectedNull("isHr", "is_hr", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared, so both flags appeared.
        if (mask == -4) {
            // All parameters of default value constructor are provided, done
            return JobLabel(
                isHirer = isHirer!!,
                isHr = isHr!!,
            )
        }

        @Suppress("UNCHECKED_CAST")
        val localConstructor: java.lang.reflect.Constructor<JobLabel> = this.cachedConstructor
            ?: JobLabel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        // With only is_hr present the mask is -3, so bit 0 stays set, the placeholder false for
        // isHirer is ignored and the class default is used.
        return localConstructor.newInstance(
            isHirer,
            isHr,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: JobLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to" + " write nullable values.")
        }
        writer.beginObject()
        writer.name("is_hirer")
        booleanAdapter.toJson(writer, value.isHirer)
        writer.name("is_hr")
        booleanAdapter.toJson(writer, value.isHr)
        writer.endObject()
    }

    /**
     * 30 is the exact result length: 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("JobLabel").append(')')
    }
}
