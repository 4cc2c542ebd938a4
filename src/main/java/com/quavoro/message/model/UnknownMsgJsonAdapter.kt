/*
 * Converts UnknownMsg to and from a flat JSON object keyed content, timestamp, type, msg_id,
 * is_recall and recall_time. fromJson first collects values into locals. It then builds
 * UnknownMsg() and overwrites only the properties that were read, so absent keys keep the
 * constructor's values. toJson writes all six keys in a fixed order through delegate adapters that
 * the constructor obtains from the given Moshi.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnknownMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnknownMsg>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp",
        "type", "msg_id", "is_recall", "recall_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isRecall")

    override fun toString(): String = "GeneratedJsonAdapter(UnknownMsg)"

    override fun fromJson(reader: JsonReader): UnknownMsg {
        var content: String? = null
        // content may be null, so whether it was present is tracked separately
        var contentSet = false
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: in {"msg_id":"a1","extra":5}, "msg_id" yields 3 and sets msgId, while
            // "extra" yields -1 and is skipped with its value. A repeated key is simply read
            // again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                // A JSON null for any of the five non-content keys is rejected with an error
                // naming both the property and the JSON key.
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                    "timestamp", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msg_id",
                    reader)
                4 -> isRecall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecall",
                    "is_recall", reader)
                5 -> recallTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recallTime",
                    "recall_time", reader)
            }
        }
        reader.endObject()
        return UnknownMsg().apply {
            // Checking contentSet rather than content means an explicit "content": null clears the
            // field, while a missing key leaves the default.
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

    override fun toJson(writer: JsonWriter, value: UnknownMsg?) {
        // Callers that may hold a null message must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("msg_id")
        stringAdapter.toJson(writer, value.msgId)
        writer.name("is_recall")
        booleanAdapter.toJson(writer, value.isRecall)
        writer.name("recall_time")
        longAdapter.toJson(writer, value.recallTime)
        writer.endObject()
    }
}
