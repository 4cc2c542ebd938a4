/*
 * Reads and writes MessageTotalModel as one JSON object with snake_case keys, handing each field
 * to a typed adapter taken from the given Moshi. fromJson starts from a default model and replaces
 * one field per recognised key through copy, so keys that are absent keep their defaults and
 * unknown keys are skipped. toJson always writes all seven keys, in the same order as the option
 * list, and rejects a null model.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageTotalModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageTotalModel>() {

    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * matches, 0 for "total" through 6 for "risk_info", so reordering these names needs the same
     * change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "latest_type",
        "latest_message", "latest_time", "community_num", "qa_unread_num", "risk_info")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java)

    /**
     * The message, question and risk fields may be null, so their adapters are typed nullable and
     * their results are stored as they come.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    private val qaAdapter: JsonAdapter<MessageTotalModel.QaUnreadNum?> =
        moshi.adapter(MessageTotalModel.QaUnreadNum::class.java)

    private val riskAdapter: JsonAdapter<MessageTotalModel.RiskInfo?> =
        moshi.adapter(MessageTotalModel.RiskInfo::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(MessageTotalModel)"

    override fun fromJson(reader: JsonReader): MessageTotalModel {
        // Each key that is read replaces its field through copy. If a key appears twice, the later
        // value wins.
        var model = MessageTotalModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter returns null, the Elvis operator stores 0 so the Int field keeps
                // a value.
                0 -> model = model.copy(total = intAdapter.fromJson(reader) ?: 0)
                1 -> model = model.copy(latestType = intAdapter.fromJson(reader) ?: 0)
                2 -> model = model.copy(latestMessage = nullableStringAdapter.fromJson(reader))
                3 -> model = model.copy(latestTime = longAdapter.fromJson(reader) ?: 0L)
                4 -> model = model.copy(communityNum = intAdapter.fromJson(reader) ?: 0)
                5 -> model = model.copy(qaUnreadNum = qaAdapter.fromJson(reader))
                6 -> model = model.copy(riskInfo = riskAdapter.fromJson(reader))
                -1 -> {
                    // selectName gives -1 for a name outside the options. The name and then its
                    // whole value, nested objects included, are skipped so that reading continues
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value_: MessageTotalModel?) {
        if (value_ == null) {
            // This adapter does not write null itself. A nullable value needs the nullSafe
            // wrapper, which writes JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order, and a null string, question or risk field goes to its
        // own adapter as it is.
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("latest_type")
        intAdapter.toJson(writer, value_.latestType)
        writer.name("latest_message")
        nullableStringAdapter.toJson(writer, value_.latestMessage)
        writer.name("latest_time")
        longAdapter.toJson(writer, value_.latestTime)
        writer.name("community_num")
        intAdapter.toJson(writer, value_.communityNum)
        writer.name("qa_unread_num")
        qaAdapter.toJson(writer, value_.qaUnreadNum)
        writer.name("risk_info")
        riskAdapter.toJson(writer, value_.riskInfo)
        writer.endObject()
    }
}
