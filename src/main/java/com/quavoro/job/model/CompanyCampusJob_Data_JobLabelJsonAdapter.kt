/*
 * Reads and writes a CompanyCampusJob.Data.JobLabel as a JSON object with the boolean keys is_ji
 * and is_quick. Reading records each key it finds by clearing that key's bit in a mask. The mask
 * then picks either the plain constructor or a reflective one that supplies defaults for absent
 * keys. Writing emits both keys in that order.
 */
package com.quavoro.job.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

class CompanyCampusJob_Data_JobLabelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyCampusJob.Data.JobLabel>() {

    /**
     * selectName returns a key's index in this list, so 0 is is_ji and 1 is is_quick.
     */
    val options: JsonReader.Options = JsonReader.Options.of("is_ji", "is_quick")

    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isJi")

    /**
     * Cached after the first reflective lookup; if two threads race, the lookup simply runs twice.
     */
    @Volatile var constructorRef: Constructor<CompanyCampusJob.Data.JobLabel>? = null

    override fun fromJson(reader: JsonReader): CompanyCampusJob.Data.JobLabel {
        reader.beginObject()

        var isJi = false
        var isQuick = false
        // Every bit starts set: bit 0 is is_ji and bit 1 is is_quick, and a bit still set at the
        // end marks that parameter for its default.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to a default.
                    isJi = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isJi", "is_ji", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    isQuick = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isQuick", "is_quick", reader)
                    mask = mask and (2.inv())
                }
            }
        }
        reader.endObject()

        // Both fields were read: use the primary constructor, otherwise the defaults constructor
        val result = if (mask == -4) {
            CompanyCampusJob.Data.JobLabel(isJi, isQuick)
        } else {
            // With only is_ji present, mask is -2, so the defaults constructor keeps its own value
            // for isQuick.
            val constructor = constructorRef ?: CompanyCampusJob.Data.JobLabel::class.java.getDeclaredConstructor(
                Boolean::class.java,
                Boolean::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                isJi,
                isQuick,
                mask,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CompanyCampusJob.Data.JobLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_ji")
        booleanAdapter.toJson(writer, value.isJi)
        writer.name("is_quick")
        AppHelpers.writeBooleanValue(value.isQuick, booleanAdapter, writer)
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(52, "GeneratedJsonAdapter(CompanyCampusJob.Data.JobLabel)")
}
