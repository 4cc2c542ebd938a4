/*
 * Converts a RiskInfo to and from a JSON object with the keys bubble, last_timestamp and risk_num,
 * which map to the properties bubble, lastTimestamp and riskNum. fromJson gathers the three values
 * into nullable locals and skips unknown keys. It builds the model after the object closes and
 * throws if any key is absent or null. toJson writes bubble, last_timestamp and risk_num in that
 * order.
 */
package com.quavoro.message.model

import com.quavoro.message.model.MessageTotalModel.RiskInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageTotalModel_RiskInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RiskInfo>() {

    /**
     * Indices 0 to 2 here drive the when branches below, so bubble, last_timestamp and risk_num
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bubble", "last_timestamp",
        "risk_num")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bubble")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "lastTimestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "riskNum")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MessageTotalModel.RiskInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RiskInfo {
        var bubble: String? = null
        var lastTimestamp: Long? = null
        var riskNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bubble = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bubble",
                        "bubble", reader)
                // Errors name both the Kotlin property and its JSON key, so a null here is
                // reported as lastTimestamp with last_timestamp.
                1 -> lastTimestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastTimestamp", "last_timestamp", reader)
                2 -> riskNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riskNum",
                        "risk_num", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A document holding only bubble fails here on lastTimestamp, the first absent value
        // checked.
        return RiskInfo(
            bubble = bubble ?: throw Util.missingProperty("bubble", "bubble", reader),
            lastTimestamp = lastTimestamp ?: throw Util.missingProperty("lastTimestamp",
                "last_timestamp", reader),
            riskNum = riskNum ?: throw Util.missingProperty("riskNum", "risk_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RiskInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bubble")
        stringAdapter.toJson(writer, value_.bubble)
        // Keys are written in their JSON spelling, the same names fromJson selects, so the output
        // reads back unchanged.
        writer.name("last_timestamp")
        longAdapter.toJson(writer, value_.lastTimestamp)
        writer.name("risk_num")
        intAdapter.toJson(writer, value_.riskNum)
        writer.endObject()
    }
}
