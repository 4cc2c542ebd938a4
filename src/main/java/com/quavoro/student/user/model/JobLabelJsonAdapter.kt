/*
 * Reads and writes JobLabel as a JSON object with the boolean keys is_hirer and is_hr. fromJson
 * records which keys were present in a bit mask. When both were seen it calls the plain
 * constructor; otherwise it calls the synthetic defaults constructor, looked up once by reflection
 * and cached, so absent keys get their declared defaults.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

/**
 * ```
 * [JsonClass]
 * data class JobLabel(
 *     @Json(name = "is_hirer")
 *     val isHirer: Boolean = false,
 *     @Json(name = "is_hr")
 *     val isHr: Boolean = false,
 * )
 * ```
 *
 * @see JobLabel
 */
@Suppress("unused", "ReplaceJavaStaticMethodWithKotlinAnalog")
public class JobLabelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_hirer",
        "is_hr",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isHirer",
        )


    @Volatile
    private var constructor: Constructor<JobLabel>? = null

    override fun fromJson(reader: JsonReader): JobLabel {
        var `isHirer`: Boolean = false
        var `isHr`: Boolean = false

        // The mask starts with every bit set. Bit 0 is cleared when is_hirer is read and bit 1
        // when is_hr is read, so a set bit marks a parameter whose default should apply.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    `isHirer` = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHirer", "is_hirer",
                            reader)

                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    `isHr` = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHr", "is_hr", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. If only
        // is_hirer was sent, mask is -2 with bit 1 still set, so the constructor below gives isHr
        // its default false and ignores the local value.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return JobLabel(
                `isHirer` = `isHirer`,
                `isHr` = `isHr`,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (of Kotlin classes only)
            val localConstructor: Constructor<JobLabel> = this.constructor
                ?: JobLabel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            return localConstructor.newInstance(
                `isHirer`,
                `isHr`,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_hirer")
        booleanAdapter.toJson(writer, value.isHirer)
        writer.name("is_hr")
        // The second flag goes through AppHelpers.writeBooleanValue with the same boolean adapter
        // instead of a direct toJson call.
        AppHelpers.writeBooleanValue(value.isHr, booleanAdapter, writer)
    }

    public override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(30,
            "GeneratedJsonAdapter(JobLabel)")
}
