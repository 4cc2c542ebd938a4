/*
 * Reads and writes DeliverUnreadNum through one name table: names gives the option index of each
 * key, and that index is also the position of its count in values and in the constructor call and
 * in the written order, so a new count must be added to all of them in the same place.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliverUnreadNumJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverUnreadNum>() {
    private val names = arrayOf("delivered", "check", "screening", "written", "interview", "employed", "reject")

    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(DeliverUnreadNum)"

    override fun fromJson(reader: JsonReader): DeliverUnreadNum {
        val values = IntArray(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                // A key that never appears leaves its slot at 0, matching the class defaults, and
                // a repeated key keeps its last value; for example {"check":3,"x":1} gives check
                // 3, skips x and leaves the rest 0.
                values[index] = intAdapter.fromJson(reader) ?: 0
            }
        }
        reader.endObject()
        return DeliverUnreadNum(values[0], values[1], values[2], values[3], values[4], values[5], values[6])
    }

    override fun toJson(writer: JsonWriter, value_: DeliverUnreadNum?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val values = with(value_) { intArrayOf(delivered, check, screening, written, interview, employed, reject) }
        writer.beginObject()
        names.forEachIndexed { index, name ->
            writer.name(name)
            intAdapter.toJson(writer, values[index])
        }
        writer.endObject()
    }
}
