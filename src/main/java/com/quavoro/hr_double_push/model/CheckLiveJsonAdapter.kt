/*
 * Converts CheckLive to and from a JSON object with keys living_info and roomId. fromJson clears
 * one mask1 bit per key it reads. When both keys are read it calls the primary constructor.
 * Otherwise it reflectively calls Kotlin's default-argument constructor with the mask, so missing
 * fields take their declared defaults. That constructor is looked up once and kept in a volatile
 * field.
 */
package com.quavoro.hr_double_push.model

import app.common.log.MiscHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckLiveJsonAdapter(moshi: Moshi) : JsonAdapter<CheckLive>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("living_info", "roomId")

    private val livingInfoAdapter: JsonAdapter<LiveInfo?> = moshi.adapter(
        LiveInfo::class.java,
        emptySet(),
        "livingInfo"
    )

    private val roomIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "roomId"
    )

    @Volatile
    private var constructor: Constructor<CheckLive>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckLive)"
    override fun fromJson(reader: JsonReader): CheckLive? {
        var livingInfo: LiveInfo? = null
        var roomId: Long? = MiscHelpers.readLongValue(reader, "reader", 0L)
        // Starts with all bits set: bit 0 stands for livingInfo and bit 1 for roomId. A bit still
        // set tells the default-argument constructor to use that parameter's default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is kept as null and still clears bit 0, so it overrides the
                    // default.
                    livingInfo = livingInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    roomId = roomIdAdapter.fromJson(reader)
                    if (roomId == null) {
                        throw Util.unexpectedNull(
                            "roomId",
                            "roomId",
                            reader
                        )
                    }

                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: both keys read leaves -1 with bits 0 and 1 cleared, which is 0xfffffffc. If
        // roomId is missing, bit 1 stays set and the reflective branch runs.
        return if (mask1 == 0xfffffffc.toInt()) {
            CheckLive(
                livingInfo = livingInfo,
                roomId = roomId!!
            )
        } else {
            // Copied to a local before the null check. Threads that race may each look it up, and
            // the last write to the field is kept.
            var localConstructor: Constructor<CheckLive>? = this.constructor
            if (localConstructor == null) {
                localConstructor = CheckLive::class.java.getDeclaredConstructor(
                    LiveInfo::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructor = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker parameter of the synthetic
            // constructor.
            localConstructor.newInstance(
                livingInfo,
                roomId,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CheckLive?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("living_info")
        // Both keys are always written, living_info included even when livingInfo is null.
        livingInfoAdapter.toJson(writer, value.livingInfo)
        writer.name("roomId")
        roomIdAdapter.toJson(writer, value.roomId)
        writer.endObject()
    }
}
