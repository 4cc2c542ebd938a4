/*
 * Converts PositionResponse.HopeYou to and from a JSON object with the String keys logo and label.
 * fromJson rejects a JSON null for either key and skips unknown keys. It clears one mask bit per
 * key read and then builds the object either directly or through the cached defaults constructor.
 * toJson always writes logo and then label.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_HopeYouJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionResponse.HopeYou>() {
    private val options: JsonReader.Options = JsonReader.Options.of("logo", "label")

    /**
     * This single adapter handles both logo and label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "logo")

    @Volatile
    private var constructorRef: Constructor<PositionResponse.HopeYou>? = null

    override fun fromJson(reader: JsonReader): PositionResponse.HopeYou {
        var logo: String? = null
        var label: String? = null
        // Bit 0 stands for logo and bit 1 for label. A repeated key clears the same bit again, and
        // its last value is kept.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    logo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logo", "logo", reader)
                    // Non-null value `logo` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("label", "label", reader)
                    // Non-null value `label` was initialized above, so clear the bit in `mask0`
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read gives 0xfffffffc. For example, an object with only label gives
        // 0xfffffffd, so logo is filled from its declared default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            PositionResponse.HopeYou(
                logo = logo as String,
                label = label as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PositionResponse.HopeYou::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The mask tells the defaults constructor which of the two slots to replace with
            // defaults.
            localConstructor.newInstance(
                logo,
                label,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: PositionResponse.HopeYou?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        stringAdapter.toJson(writer, `value_`.logo)
        writer.name("label")
        stringAdapter.toJson(writer, `value_`.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PositionResponse.HopeYou").append(')')
    }
}
