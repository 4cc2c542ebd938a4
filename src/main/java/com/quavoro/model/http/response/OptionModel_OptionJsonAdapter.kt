/*
 * Reads and writes OptionModel.Option as a JSON object with two integer keys, have_intention and
 * intention_id, and one string key, option. Parsing follows the same bit-mask scheme as the other
 * two adapters. It calls the plain constructor when all keys were read and the cached
 * default-argument constructor otherwise. Integer values go through Moshi's primitive int adapter
 * in both directions.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionModel_OptionJsonAdapter(moshi: Moshi) : JsonAdapter<OptionModel.Option>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("have_intention", "intention_id", "option")

    /**
     * Fetched for the primitive int type and used for both have_intention and intention_id.
     */
    private val haveIntentionAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "haveIntention")

    private val optionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "option")

    @Volatile
    private var cachedConstructor: Constructor<OptionModel.Option>? = null

    override fun fromJson(reader: JsonReader): OptionModel.Option {
        // These start at 0, not null, because the reflective call below passes them to primitive
        // int parameters, where a null argument would make newInstance throw. A missing key still
        // leaves its mask bit set, so the 0 is not taken as a read value.
        var haveIntention: Int? = 0
        var intentionId: Int? = 0
        var option: String? = null

        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    haveIntention = haveIntentionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "haveIntention", "have_intention", reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null is rejected here, since the matching constructor parameter is a
                    // primitive int.
                    intentionId = haveIntentionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "intentionId", "intention_id", reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    option = optionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("option", "option", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: an object holding only option clears bit 4 alone, giving 0xfffffffb. The
        // reflective branch then runs with both ints still 0, and bits 1 and 2 mark them for
        // defaults.
        return if (mask == 0xfffffff8.toInt()) {
            OptionModel.Option(
                haveIntention!!,
                intentionId!!,
                option!!
            )
        } else {
            val localConstructor: Constructor<OptionModel.Option>? = this.cachedConstructor
            // Looked up on the first partial object and stored in cachedConstructor for later
            // ones.
            val constructor = localConstructor ?: OptionModel.Option::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            constructor.newInstance(haveIntention, intentionId, option, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptionModel.Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("have_intention")
        haveIntentionAdapter.toJson(writer, value_.haveIntention)
        writer.name("intention_id")
        haveIntentionAdapter.toJson(writer, value_.intentionId)
        writer.name("option")
        optionAdapter.toJson(writer, value_.option)
        writer.endObject()
    }

    /**
     * The capacity equals the output length: 21 + 18 + 1 = 40 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OptionModel.Option").append(')')
    }
}
