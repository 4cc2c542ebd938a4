/*
 * Reads and writes HrMsg as a JSON object with six keys. fromJson starts from the values of the
 * no-argument constructor and overwrites only what the JSON supplies. It collects each recognised
 * key into a local, then copies those locals onto a fresh HrMsg after the object closes. toJson
 * writes every property back under the same keys.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HrMsgJsonAdapter(moshi: Moshi) : JsonAdapter<HrMsg>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering it shifts the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp",
            "type", "msg_id", "is_recall", "recall_time")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * Also reads and writes recall_time; likewise typeAdapter serves both type and msg_id.
     */
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "timestamp")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isRecall")

    override fun fromJson(reader: JsonReader): HrMsg? {
        reader.beginObject()
        var content: String? = null
        // Records whether content appeared at all, because content may be JSON null. Without this
        // flag, an explicit null could not be told apart from an absent key, and only an explicit
        // null should overwrite the default.
        var contentSet = false
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = contentAdapter.fromJson(reader)
                    contentSet = true
                }
                1 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    // Every key except content rejects JSON null right away, naming both the
                    // property and the JSON key.
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp",
                                reader)
                    }
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                }
                3 -> {
                    msgId = typeAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msg_id",
                                reader)
                    }
                }
                4 -> {
                    isRecall = booleanAdapter.fromJson(reader)
                    if (isRecall == null) {
                        throw Util.unexpectedNull("isRecall", "is_recall", reader)
                    }
                }
                5 -> {
                    recallTime = timestampAdapter.fromJson(reader)
                    if (recallTime == null) {
                        throw Util.unexpectedNull("recallTime", "recall_time", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys keep whatever HrMsg() set; for example, JSON holding only timestamp 5 yields
        // that timestamp plus the defaults for the other five properties. A repeated key keeps its
        // last value.
        return HrMsg().apply {
            if (contentSet) {
                this.content = content
            }
            this.timestamp = timestamp ?: this.timestamp
            this.type = type ?: this.type
            this.msgId = msgId ?: this.msgId
            this.isRecall = isRecall ?: this.isRecall
            this.recallTime = recallTime ?: this.recallTime
        }
    }

    /**
     * Writes all six keys unconditionally; a null HrMsg throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HrMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("msg_id")
        typeAdapter.toJson(writer, value.msgId)
        writer.name("is_recall")
        booleanAdapter.toJson(writer, value.isRecall)
        writer.name("recall_time")
        timestampAdapter.toJson(writer, value.recallTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HrMsg)"
}
