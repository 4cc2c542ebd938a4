/*
 * Converts LiveInfo to and from a JSON object keyed state_code, hr_user_uuid and hr_username.
 * fromJson reads whichever keys are present and clears one mask bit per key seen. When all three
 * keys appear, it calls the primary constructor. Otherwise it calls a cached defaults constructor,
 * found by reflection, that fills the missing properties with LiveInfo's defaults. toJson always
 * writes all three keys, in the same order.
 */
package com.quavoro.hr_double_push.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("state_code", "hr_user_uuid", "hr_username")

    private val stateCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "stateCode")

    /**
     * This one String adapter reads and writes both hr_user_uuid and hr_username.
     */
    private val hrUserUuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hrUserUuid")

    @Volatile
    private var constructor: Constructor<LiveInfo>? = null

    override fun fromJson(reader: JsonReader): LiveInfo {
        var stateCode: Int? = 0
        // The strings start as null, unlike stateCode. When their key is absent, that null only
        // fills a slot that the defaults constructor skips, because the mask bit still set tells
        // it to use LiveInfo's default.
        var hrUserUuid: String? = null
        var hrUsername: String? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stateCode = stateCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null is rejected here, since the property is a non-null String.
                    hrUserUuid = hrUserUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUserUuid", "hr_user_uuid", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    hrUsername = hrUserUuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUsername", "hr_username", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which happens only when all three keys were seen.
        val result = if (mask0 == -8) {
            // Every property was present, so the primary constructor is enough.
            LiveInfo(
                stateCode as Int,
                hrUserUuid as String,
                hrUsername as String
            )
        } else {
            // Some properties were missing; the synthetic constructor fills in their defaults.
            val localConstructor = this.constructor ?: LiveInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            // For example, JSON holding only state_code leaves the mask at -2. Bits 1 and 2 are
            // still set, so both strings take their defaults instead of the null vars.
            localConstructor.newInstance(stateCode, hrUserUuid, hrUsername, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: LiveInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state_code")
        stateCodeAdapter.toJson(writer, value.stateCode)
        writer.name("hr_user_uuid")
        hrUserUuidAdapter.toJson(writer, value.hrUserUuid)
        writer.name("hr_username")
        hrUserUuidAdapter.toJson(writer, value.hrUsername)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(30, "GeneratedJsonAdapter(LiveInfo)")
    }
}
