/*
 * Converts PositionAdResponse to and from a JSON object whose single key "P_10_26" holds a list of
 * AdBean values, stored in the ads property. fromJson skips every other key. If the key was read,
 * it calls the constructor directly. Otherwise it reflectively calls the defaults constructor, so
 * ads takes its declared default. toJson always writes that one key.
 */
package com.quavoro.job.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionAdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionAdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("P_10_26")

    private val adListAdapter: JsonAdapter<List<AdBean>> =
            moshi.adapter<List<AdBean>>(Types.newParameterizedType(List::class.java, AdBean::class.java),
            emptySet(), "P_10_26")

    @Volatile
    private var constructorRef: Constructor<PositionAdResponse>? = null

    override fun fromJson(reader: JsonReader): PositionAdResponse {
        var adList: List<AdBean>? = null
        // Bit 0 stands for ads, and no other bit is tracked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adList = adListAdapter.fromJson(reader) ?: throw
                            // A JSON null under the key throws here rather than falling back to
                            // the default.
                            Util.unexpectedNull("P_10_26", "P_10_26", reader)
                    // This assigns the mask directly instead of clearing a bit. Because only bit 0
                    // matters, the result is the same.
                    mask0 = 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, mask0 stays -1 and the reflective branch passes bit 0 as set,
        // so an empty object produces ads with its default value.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults were read, call the constructor directly.
            PositionAdResponse(
                ads = adList as List<AdBean>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PositionAdResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The cached constructor is reused by every later call that reaches this branch.
                this.constructorRef = it
            }
            localConstructor.newInstance(
                adList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: PositionAdResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("P_10_26")
        adListAdapter.toJson(writer, `value_`.ads)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PositionAdResponse").append(')')
    }
}
