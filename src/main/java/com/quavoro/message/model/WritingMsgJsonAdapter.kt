/*
 * Converts WritingMsg to and from a six-key JSON object whose content value is itself an object,
 * handed to the Content adapter obtained from Moshi. fromJson reads into locals and then
 * overwrites only the matching properties of a fresh WritingMsg(), so absent keys keep its
 * constructor values. toJson writes the six keys in a fixed order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WritingMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WritingMsg>() {
    /**
     * Order matters: index 0 here is content, and the when in fromJson relies on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp",
        "type", "msg_id", "is_recall", "recall_time")

    /**
     * Nullable, so a JSON null content is accepted and stored as null rather than raising an
     * error.
     */
    private val nullableContentAdapter: JsonAdapter<WritingMsg.Content?> =
        moshi.adapter<WritingMsg.Content?>(WritingMsg.Content::class.java, emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isRecall")

    override fun toString(): String = "GeneratedJsonAdapter(WritingMsg)"

    override fun fromJson(reader: JsonReader): WritingMsg {
        var content: WritingMsg.Content? = null
        // content may be null, so whether it was present is tracked separately
        var contentSet = false
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"content":{"tel":"1"},"type":"w","x":[1]} decodes content through the
            // nested adapter and sets type. It skips "x" with its whole array via the -1 branch.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    contentSet = true
                }
                // JSON null is refused for timestamp, type, msg_id, is_recall and recall_time,
                // with an error naming the property and the key.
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
        return WritingMsg().apply {
            // contentSet distinguishes "content": null, which clears the field, from a missing
            // key, which keeps the default.
            if (contentSet) {
                this.content = content
            }
            // A still-null local means the key never appeared, so the elvis keeps the property's
            // existing value.
            this.timestamp = timestamp ?: this.timestamp
            this.type = type ?: this.type
            this.msgId = msgId ?: this.msgId
            this.isRecall = isRecall ?: this.isRecall
            this.recallTime = recallTime ?: this.recallTime
        }
    }

    override fun toJson(writer: JsonWriter, value: WritingMsg?) {
        // Without nullSafe(), writing a null WritingMsg fails here instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableContentAdapter.toJson(writer, value.content)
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
