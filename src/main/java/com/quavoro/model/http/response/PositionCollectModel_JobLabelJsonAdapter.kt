/*
 * Converts between the nested job-label JSON object, made of five boolean flags under snake_case
 * keys, and PositionCollectModel.JobLabel. fromJson reads each known key with one shared Boolean
 * adapter, rejects explicit nulls, and clears the key's bit in a mask. If bits 0 to 4 are all
 * cleared, the object is built directly; otherwise a cached reflected defaults constructor
 * receives the mask. toJson writes all five flags back in the same key order.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionCollectModel_JobLabelJsonAdapter(moshi: Moshi) : JsonAdapter<PositionCollectModel.JobLabel>() {
    /**
     * Index n here is when-branch n and mask bit n (1 shl n), so is_quick at index 4 clears the
     * bit worth 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_double_selection", "is_hirer",
        "is_hr", "is_ji", "is_quick")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDoubleSelection")

    @Volatile
    private var constructorRef: Constructor<PositionCollectModel.JobLabel>? = null

    override fun fromJson(reader: JsonReader): PositionCollectModel.JobLabel? {
        // Locals start at false rather than null because newInstance unboxes them into boolean
        // parameters; an absent key keeps this placeholder, which the defaults constructor
        // ignores.
        var isDoubleSelection: Boolean? = false
        var isHirer: Boolean? = false
        var isHr: Boolean? = false
        var isJi: Boolean? = false
        var isQuick: Boolean? = false
        // Worked example: with only is_hr and is_quick present, -1 and 4.inv() and 16.inv() gives
        // 0xffffffeb. That is not 0xffffffe0, so the other three flags take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isDoubleSelection = booleanAdapter.fromJson(reader)
                    if (isDoubleSelection == null) {
                        throw Util.unexpectedNull("isDoubleSelection", "is_double_selection", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    isHirer = booleanAdapter.fromJson(reader)
                    if (isHirer == null) {
                        throw Util.unexpectedNull("isHirer", "is_hirer", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    isHr = booleanAdapter.fromJson(reader)
                    if (isHr == null) {
                        throw Util.unexpectedNull("isHr", "is_hr", reader)
                    }
                    // 4.inv() equals 0xfffffffb written another way; it clears bit 2, which
                    // belongs to is_hr.
                    mask = mask and 4.inv()
                }
                3 -> {
                    isJi = booleanAdapter.fromJson(reader)
                    if (isJi == null) {
                        throw Util.unexpectedNull("isJi", "is_ji", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    isQuick = booleanAdapter.fromJson(reader)
                    if (isQuick == null) {
                        throw Util.unexpectedNull("isQuick", "is_quick", reader)
                    }
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the constructor directly; otherwise the
        // synthetic defaults constructor fills in the bits still set in the mask.
        return if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            PositionCollectModel.JobLabel(
                isDoubleSelection = isDoubleSelection as Boolean,
                isHirer = isHirer as Boolean,
                isHr = isHr as Boolean,
                isJi = isJi as Boolean,
                isQuick = isQuick as Boolean,
            )
        } else {
            // The lookup takes five boolean slots, an int for the mask, then the marker type, and
            // is stored in constructorRef after the first time.
            val localConstructor: Constructor<PositionCollectModel.JobLabel> = this.constructorRef ?: PositionCollectModel.JobLabel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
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

    override fun toJson(writer: JsonWriter, value: PositionCollectModel.JobLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_double_selection")
        booleanAdapter.toJson(writer, value.isDoubleSelection)
        writer.name("is_hirer")
        booleanAdapter.toJson(writer, value.isHirer)
        writer.name("is_hr")
        booleanAdapter.toJson(writer, value.isHr)
        writer.name("is_ji")
        booleanAdapter.toJson(writer, value.isJi)
        writer.name("is_quick")
        booleanAdapter.toJson(writer, value.isQuick)
        writer.endObject()
    }

    /**
     * Capacity 51 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 29 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PositionCollectModel.JobLabel").append(')')
    }
}
