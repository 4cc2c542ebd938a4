/*
 * Converts ResumeSummaryResponse.Online to and from a JSON object keyed by the six names in
 * options. fromJson reads fields through per-type child adapters and records in mask0 which fields
 * were present. If all six were present it calls the primary constructor directly. Otherwise it
 * uses a defaults constructor, found by reflection and cached in constructorRef, that takes the
 * mask. toJson writes all six fields back under the same names, and the cached constructor is the
 * only state shared between calls.
 */
package com.quavoro.resume_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class ResumeSummaryResponse_OnlineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResumeSummaryResponse.Online>() {
    /**
     * selectName returns the position of a name in this list, the when branch with that number
     * handles it, and index n clears bit n of mask0, so reordering here means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "canDel",
        "chinese",
        "english",
        "guuid",
        "name",
        "updateTime",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "canDel")

    private val chineseAdapter: JsonAdapter<ResumeSummaryResponse.Online.Chinese> =
        moshi.adapter(ResumeSummaryResponse.Online.Chinese::class.java, emptySet(), "chinese")

    private val englishAdapter: JsonAdapter<ResumeSummaryResponse.Online.English> =
        moshi.adapter(ResumeSummaryResponse.Online.English::class.java, emptySet(), "english")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "guuid")

    /**
     * Volatile so a constructor stored by one thread is seen by others; threads racing on first
     * use only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ResumeSummaryResponse.Online>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ResumeSummaryResponse.Online"})"
    }

    override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online {
            // Starts at false, not null, because the reflective path passes it to a primitive
            // boolean parameter; if canDel is absent its mask bit stays set and the constructor
            // applies its default.
            var canDel: Boolean? = false
            var chinese: ResumeSummaryResponse.Online.Chinese? = null
            var english: ResumeSummaryResponse.Online.English? = null
            var guuid: String? = null
            var name: String? = null
            var updateTime: String? = null
            reader.beginObject()
            // All bits start set and each field read clears its own bit, so a set low bit marks a
            // missing field; a duplicate key overwrites the value and clears the same bit again.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // A JSON null for a known key throws here instead of being stored.
                        canDel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDel",
                            "canDel", reader)

                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    1 -> {
                        chinese = chineseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chinese",
                            "chinese",
                            reader,
                        )

                        mask0 = mask0 and 0xfffffffd.toInt()
                    }

                    2 -> {
                        english = englishAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "english",
                            "english",
                            reader,
                        )

                        mask0 = mask0 and 0xfffffffb.toInt()
                    }

                    3 -> {
                        guuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "guuid",
                            "guuid",
                            reader,
                        )

                        mask0 = mask0 and 0xfffffff7.toInt()
                    }

                    4 -> {
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                        mask0 = mask0 and 0xffffffef.toInt()
                    }

                    5 -> {
                        updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime",
                            "updateTime",
                            reader,
                        )

                        mask0 = mask0 and 0xffffffdf.toInt()
                    }

                    else -> {}
                }
            }

            reader.endObject()
            // Six present keys clear the low six bits, giving 0xffffffc0. Without english, bit 2
            // (0x4) stays set, mask0 is 0xffffffc4 and the else branch runs.
            if (mask0 == 0xffffffc0.toInt()) {
                return ResumeSummaryResponse.Online(
                    canDel = canDel as Boolean,

                    chinese = chinese as ResumeSummaryResponse.Online.Chinese,

                    english = english as ResumeSummaryResponse.Online.English,

                    guuid = guuid as String,
                    name = name as String,

                    updateTime = updateTime as String,
                )
            } else {
                // Six property types, then the Int mask and the marker type; a signature mismatch
                // surfaces as NoSuchMethodException on first fallback.
                val localConstructor: Constructor<ResumeSummaryResponse.Online> =
                    this.constructorRef ?: ResumeSummaryResponse.Online::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        ResumeSummaryResponse.Online.Chinese::class.java,
                        ResumeSummaryResponse.Online.English::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Set bits in mask0 make the constructor use defaults for those parameters,
                // ignoring the null or placeholder passed there; the trailing null fills the
                // marker slot.
                return localConstructor.newInstance(
                    canDel,
                    chinese,
                    english,
                    guuid,
                    name,
                    updateTime,
                    mask0,
                    null
                )
            }
        }


    override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Online?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written on every call, with no skipping of default values.
        writer.beginObject()
        writer.name("canDel")
        booleanAdapter.toJson(writer, value_.canDel)
        writer.name("chinese")
        chineseAdapter.toJson(writer, value_.chinese)
        writer.name("english")
        englishAdapter.toJson(writer, value_.english)
        writer.name("guuid")
        stringAdapter.toJson(writer, value_.guuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.endObject()
    }

}
