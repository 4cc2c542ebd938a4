/*
 * Converts Interrupt to and from a JSON object keyed act_id and push_duration. fromJson reads
 * whichever keys are present and records in a bit mask which ones it saw. It then builds the
 * object through the primary constructor when both keys appeared. Otherwise it uses a defaults
 * constructor, found by reflection, that applies Interrupt's own defaults to the missing ones.
 * toJson always writes both keys.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InterruptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Interrupt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("act_id", "push_duration")

    private val actIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "actId")

    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "time")

    /**
     * Caches the defaults constructor after its first lookup; concurrent first calls may each look
     * it up, and the last one written is kept.
     */
    @Volatile
    private var constructor: Constructor<Interrupt>? = null

    override fun fromJson(reader: JsonReader): Interrupt {
        var actId: Long? = 0L
        var time: Int? = 0
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actId = actIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                    // Clears bit 0, so after reading act_id alone the mask is -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "push_duration", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read; the casts below hold because
        // both vars were then assigned.
        val result = if (mask0 == -4) {
            // Every property was present, so the primary constructor is enough.
            Interrupt(
                actId as Long,
                time as Int
            )
        } else {
            // Some properties were missing; the synthetic constructor fills in their defaults.
            val localConstructor = this.constructor ?: Interrupt::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            // For example, if only act_id was given, the mask is -2. Its set bit 1 makes the
            // constructor ignore the passed time and use Interrupt's default; the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(actId, time, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Interrupt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        actIdAdapter.toJson(writer, value.actId)
        writer.name("push_duration")
        timeAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(31, "GeneratedJsonAdapter(Interrupt)")
    }
}
