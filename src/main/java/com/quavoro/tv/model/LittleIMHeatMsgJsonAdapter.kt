/*
 * Maps a two-key JSON object, act_id and heat_num, to a LittleIMHeatMsg and back. fromJson reads
 * keys in any order, skips unknown ones and requires both keys with non-null values. toJson always
 * writes them in the same order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleIMHeatMsgJsonAdapter(moshi: Moshi) : JsonAdapter<LittleIMHeatMsg>() {
    private val options: JsonReader.Options = JsonReader.Options.of("act_id", "heat_num")
    /**
     * One int adapter serves both fields; the actId name passed here only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "actId")

    override fun fromJson(reader: JsonReader): LittleIMHeatMsg {
        reader.beginObject()
        var actId: Int? = null
        var heatNum: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                // For example {"heat_num":5,"act_id":2} yields actId 2 and heatNum 5, since keys
                // are matched by name, not position.
                1 -> heatNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heatNum", "heat_num", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent its local is still null and this throws naming that key.
        return LittleIMHeatMsg(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            heatNum = heatNum ?: throw Util.missingProperty("heatNum", "heat_num", reader)
        )
    }

    /**
     * A null value is rejected; the message points to nullSafe for nullable writes.
     */
    override fun toJson(writer: JsonWriter, value: LittleIMHeatMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_id")
        intAdapter.toJson(writer, value.actId)
        writer.name("heat_num")
        intAdapter.toJson(writer, value.heatNum)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LittleIMHeatMsg)"
}
