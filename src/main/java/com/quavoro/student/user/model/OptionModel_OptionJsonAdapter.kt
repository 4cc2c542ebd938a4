/*
 * Converts OptionModel.Option to and from JSON objects with the integer keys have_intention and
 * intention_id and the string key option. fromJson records in mask0 which keys arrived. When all
 * three are present, it builds the result with the plain constructor. Otherwise it goes through
 * Kotlin's defaults constructor, cached in cachedConstructor after its first lookup. toJson writes
 * the three keys back under the same names.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModel_OptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptionModel.Option>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 matched by the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "have_intention",
        "intention_id",
        "option",
    )

    /**
     * Shared by both integer fields, have_intention and intention_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "haveIntention",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "option",
    )

    @Volatile
    private var cachedConstructor: Constructor<OptionModel.Option>? = null

    override fun fromJson(reader: JsonReader): OptionModel.Option {
        reader.beginObject()
        // Starts at 0 rather than null so that, with the key absent, the reflective call can still
        // unbox it into the primitive int parameter; bit 0 then stays set and the constructor
        // supplies its default.
        var haveIntention: Int? = 0
        // Takes the same initial 0 from haveIntention, for the same unboxing reason.
        var intentionId: Int? = haveIntention
        var option: String? = null
        // Bit 0 is have_intention, bit 1 intention_id and bit 2 option, and all bits start set.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for either integer or for option throws with the Kotlin and JSON
                    // field names.
                    haveIntention = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "haveIntention",
                        "have_intention",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    intentionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intentionId",
                        "intention_id",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "option",
                        "option",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }

        reader.endObject()
        // Example: {"option":"A","intention_id":5} clears bits 1 and 2 and leaves 0xfffffffe. The
        // reflective constructor then gets haveIntention 0 with bit 0 set, so that argument is
        // replaced by its default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OptionModel.Option(
                haveIntention = haveIntention!!,
                intentionId = intentionId!!,
                option = option!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OptionModel.Option> =
                this.cachedConstructor ?: OptionModel.Option::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }
            // The constructor was requested with primitive int parameters, so both integers are
            // unboxed here. mask0 selects which arguments take defaults, and the trailing null
            // fills the marker.
            return localConstructor.newInstance(
                haveIntention,
                intentionId,
                option,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OptionModel.Option?) {
        // Null output must come from wrapping the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written as have_intention, intention_id, option, the same names options
        // recognizes on read.
        writer.beginObject()
        writer.name("have_intention")
        intAdapter.toJson(writer, value.haveIntention)
        writer.name("intention_id")
        intAdapter.toJson(writer, value.intentionId)
        writer.name("option")
        stringAdapter.toJson(writer, value.option)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(40, "GeneratedJsonAdapter(OptionModel.Option)")
}
