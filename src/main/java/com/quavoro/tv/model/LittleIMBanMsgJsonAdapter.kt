/*
 * Converts between a JSON object with keys act_id, user_uuid and state and a LittleIMBanMsg.
 * fromJson walks the keys in any order, matches each against the options table and hands its value
 * to the string or int adapter, then builds the message once the object is closed. toJson writes
 * the three keys back in fixed order. Both value adapters are fetched from the Moshi instance
 * once, when the adapter is constructed.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleIMBanMsgJsonAdapter(moshi: Moshi) : JsonAdapter<LittleIMBanMsg>() {
    /**
     * The index of each name is what selectName returns, so 0 is act_id, 1 user_uuid and 2 state
     * in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("act_id", "user_uuid", "state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "state")

    override fun fromJson(reader: JsonReader): LittleIMBanMsg {
        reader.beginObject()
        var actId: String? = null
        var userUuid: String? = null
        var state: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of being stored; a repeated key overwrites
                // the earlier value.
                0 -> actId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                1 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                2 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after the closing brace is consumed, and the first
        // absent one in argument order is reported.
        return LittleIMBanMsg(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LittleIMBanMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        stringAdapter.toJson(writer, value.actId)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LittleIMBanMsg)"
}
