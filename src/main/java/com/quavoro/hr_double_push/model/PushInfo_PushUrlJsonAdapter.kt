/*
 * Converts PushUrl to and from a JSON object with two string keys, format and url, both handled by
 * one String adapter. fromJson clears a mask bit for each key it sees. If both keys arrive, it
 * calls the two-argument constructor. Otherwise it passes the partial values and the mask to a
 * constructor found by reflection and cached in constructorRef. toJson rejects a null PushUrl and
 * writes format, then url.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushInfo_PushUrlJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushInfo.PushUrl>() {
    /**
     * Index 0 is format and index 1 is url; these indexes choose the when branches and the mask
     * bits below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("format", "url")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "format")

    /**
     * Set on the first read that lacks a key, then reused for later partial reads.
     */
    @Volatile
    private var constructorRef: Constructor<PushInfo.PushUrl>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PushInfo.PushUrl)"
    }

    override fun fromJson(reader: JsonReader): PushInfo.PushUrl {
        reader.beginObject()
        var format: String? = null
        var url: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present key holding JSON null throws; only a missing key leaves its bit
                    // set.
                    format =
                        stringAdapter.fromJson(
                            reader
                        )
                            ?: throw Util.unexpectedNull(
                                "format",
                                "format",
                                reader
                            )
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    url =
                        stringAdapter.fromJson(
                            reader
                        )
                            ?: throw Util.unexpectedNull("url", "url", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys arrived. Example:
        // {"url":"x"} leaves the mask at 0xFFFFFFFE with bit 0 set. The mask constructor then
        // receives null for format and uses the default for that slot.
        if (mask == 0xFFFFFFFC.toInt()) {
            // Constructor invocation optimized for the canonical constructor
            return PushInfo.PushUrl(
                format!!, url!!
            )
        } else {
            val localConstructor: Constructor<PushInfo.PushUrl> =
                this.constructorRef
                    ?: PushInfo.PushUrl::class.java.getDeclaredConstructor(
                        String::class.java,  // format: kotlin.String
                        String::class.java,  // url: kotlin.String
                        Int::class.javaPrimitiveType,  // mask: kotlin.Int
                        Util.DEFAULT_CONSTRUCTOR_MARKER // DefaultConstructorMarker
                    ).apply {
                        this@PushInfo_PushUrlJsonAdapter.constructorRef = this
                    }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                format,
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PushInfo.PushUrl?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
