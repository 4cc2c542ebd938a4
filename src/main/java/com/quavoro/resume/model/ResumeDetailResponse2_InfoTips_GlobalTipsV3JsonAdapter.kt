/*
 * Reads and writes GlobalTipsV3 as a JSON object with the string keys "tip_module" and "tip_text".
 * Both values must be non-null when present, but either key may be absent. fromJson marks each key
 * it sees in a bitmask. If both keys were seen, it calls the primary constructor. Otherwise it
 * calls the synthetic defaults constructor through reflection, so the class defaults cover the
 * missing keys. toJson always writes both keys.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ResumeDetailResponse2_InfoTips_GlobalTipsV3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeDetailResponse2.InfoTips.GlobalTipsV3>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tip_module", "tip_text"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "tipModule")

    @Volatile
    private var constructor: Constructor<ResumeDetailResponse2.InfoTips.GlobalTipsV3>? = null

    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.InfoTips.GlobalTipsV3").append(')')
        }

    override fun fromJson(reader: JsonReader): ResumeDetailResponse2.InfoTips.GlobalTipsV3 {
        var tipModule: String? = null
        var tipText: String? = null
        // Bit 0x01 stands for tipModule and bit 0x02 for tipText; a set bit means the key was not
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tipModule = stringAdapter.fromJson(reader)
                    // Explicit null is rejected even though an absent key is allowed, because an
                    // absent key is filled by a default and a null value never is.
                    if (tipModule == null) {
                        throw Util.unexpectedNull("tipModule", "tip_module", reader)
                    }
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    tipText = stringAdapter.fromJson(reader)
                    if (tipText == null) {
                        throw Util.unexpectedNull("tipText", "tip_text", reader)
                    }
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // Both properties present: primary constructor; otherwise the defaults constructor fills the missing ones
        if (mask0 == -4) {
            // These casts hold because a cleared bit means the value was read and already checked
            // for null.
            return ResumeDetailResponse2.InfoTips.GlobalTipsV3(
                tipModule = tipModule as String,
                tipText = tipText as String
            )
        }
        // Example: if only tip_text arrives, mask0 is -2, so bit 0x01 stays set and the
        // constructor uses the default for tipModule in place of the null passed in.
        val localConstructor: Constructor<ResumeDetailResponse2.InfoTips.GlobalTipsV3> =
            this.constructor ?:
                ResumeDetailResponse2.InfoTips.GlobalTipsV3::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return localConstructor.newInstance(
            tipModule,
            tipText,
            mask0,
            null
        )
    }

    /**
     * Writes both keys in options order; a null value throws, so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResumeDetailResponse2.InfoTips.GlobalTipsV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tip_module")
        stringAdapter.toJson(writer, value_.tipModule)
        writer.name("tip_text")
        stringAdapter.toJson(writer, value_.tipText)
        writer.endObject()
    }
}
