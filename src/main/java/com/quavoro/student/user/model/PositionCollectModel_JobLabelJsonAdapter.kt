/*
 * Converts a nested object of five boolean flags under snake_case keys to and from
 * PositionCollectModel.JobLabel. fromJson matches each key by its options index, reads the value
 * through one shared Boolean adapter and clears that index's bit in a mask. If all five keys
 * appeared, it calls the plain constructor; otherwise it calls a default-argument constructor
 * found by reflection and cached. toJson writes the five flags back under the same names.
 */
package com.quavoro.student.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionCollectModel_JobLabelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PositionCollectModel.JobLabel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_double_selection",
        "is_hirer",
        "is_hr",
        "is_ji",
        "is_quick"
    )

    /**
     * One adapter serves all five flags. A JSON null for any flag becomes an error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDoubleSelection"
    )

    /**
     * Filled by the first fromJson call that meets a missing flag, then reused. Volatile makes the
     * stored constructor visible across threads.
     */
    @Volatile
    private var constructorCache: Constructor<PositionCollectModel.JobLabel>? =
        null

    override fun fromJson(reader: JsonReader): PositionCollectModel.JobLabel {
        // All flags start false, including isQuick, which copies isDoubleSelection below. These
        // are placeholders until a key is read.
        var isDoubleSelection = false
        var isHirer = false
        var isHr = false
        var isJi = false
        reader.beginObject()
        var isQuick = isDoubleSelection
        // Each bit still set marks a property that was absent from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without touching the mask.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDoubleSelection",
                            "is_double_selection",
                            reader
                        )
                    isDoubleSelection = value
                    // 0xfffffffe is the inverse of 1, so it clears bit 0. The later branches clear
                    // bits 1 to 4 with the inverses of 2, 4, 8 and 16.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isHirer",
                            "is_hirer",
                            reader
                        )
                    isHirer = value
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isHr",
                            "is_hr",
                            reader
                        )
                    isHr = value
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isJi",
                            "is_ji",
                            reader
                        )
                    isJi = value
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    val value = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isQuick",
                            "is_quick",
                            reader
                        )
                    isQuick = value
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys appeared. If
        // is_quick is absent, bit 0x10 stays set, mask is 0xfffffff0 (-16), and the reflective
        // path runs.
        return if (mask == 0xffffffe0.toInt()) {
            PositionCollectModel.JobLabel(
                isDoubleSelection,
                isHirer,
                isHr,
                isJi,
                isQuick
            )
        } else {
            // Missing properties: let the synthetic defaults constructor fill them in
            val localConstructor =
                this.constructorCache ?: PositionCollectModel.JobLabel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Passes the five flags, then the mask, whose set bits select the class's declared
            // defaults, then null for the marker. Integer.TYPE above is the int parameter that
            // receives the mask.
            localConstructor.newInstance(
                isDoubleSelection,
                isHirer,
                isHr,
                isJi,
                isQuick,
                mask,
                null
            )
        }
    }

    /**
     * Writes the five keys in options order. A null label throws instead of being written as JSON
     * null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PositionCollectModel.JobLabel?
    ) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("is_double_selection")
        booleanAdapter.toJson(writer, value_.isDoubleSelection)
        writer.name("is_hirer")
        booleanAdapter.toJson(writer, value_.isHirer)
        writer.name("is_hr")
        booleanAdapter.toJson(writer, value_.isHr)
        writer.name("is_ji")
        booleanAdapter.toJson(writer, value_.isJi)
        writer.name("is_quick")
        booleanAdapter.toJson(writer, value_.isQuick)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the result: 21 for the prefix, 29 for
     * "PositionCollectModel.JobLabel" and 1 for ')'.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
                .append("PositionCollectModel.JobLabel")
                .append(')')
        }
}
