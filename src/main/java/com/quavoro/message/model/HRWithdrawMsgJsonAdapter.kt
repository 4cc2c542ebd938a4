/*
 * Reads and writes HRWithdrawMsg through its no-argument constructor, then assigns the six
 * JSON-mapped properties it gets from ChatModel. Unlike the other adapters here, a missing key
 * never throws: the freshly built object's default is kept instead. A JSON null is still rejected
 * for every key except content. content may be null, so a flag records whether it appeared at all.
 * hrUserName and sensitiveTips are neither read nor written, so they keep their empty-string
 * defaults after parsing.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HRWithdrawMsgJsonAdapter(moshi: Moshi) : JsonAdapter<HRWithdrawMsg>() {
    /**
     * Positions 0 to 5 here match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "content", "timestamp", "type", "msg_id", "is_recall", "recall_time"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content"
    )

    /**
     * The adapter is shared by timestamp and recall_time, and stringAdapter below by type and
     * msg_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isRecall"
    )

    override fun fromJson(reader: JsonReader): HRWithdrawMsg {
        var content: String? = null
        // The flag separates {"content":null}, which sets content to null, from an absent key,
        // which leaves the constructor's default untouched.
        var contentSet = false
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                1 -> {
                    // Absence is tolerated for this key, but an explicit JSON null is not, and
                    // throws unexpectedNull with both the Kotlin and JSON names.
                    timestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    msgId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
                }
                4 -> {
                    isRecall = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isRecall", "is_recall", reader)
                }
                5 -> {
                    recallTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("recallTime", "recall_time", reader)
                }

            }
        }
        reader.endObject()
        // The object is built only after the whole JSON object is read, so every default comes
        // from the constructor and is not mixed with partial input.
        val result = HRWithdrawMsg()
        if (contentSet) {
            result.content = content
        }
        // The elvis falls back to the value just read from the object. For input without
        // "timestamp", the constructor's timestamp survives unchanged.
        result.timestamp = timestamp ?: result.timestamp
        result.type = type ?: result.type
        result.msgId = msgId ?: result.msgId
        result.isRecall = isRecall ?: result.isRecall
        result.recallTime = recallTime ?: result.recallTime
        return result
    }

    override fun toJson(writer: JsonWriter, value_: HRWithdrawMsg?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        // content is written even when null, as "content":null, which reads back through
        // contentSet as null rather than as the default.
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("msg_id")
        stringAdapter.toJson(writer, value_.msgId)
        writer.name("is_recall")
        booleanAdapter.toJson(writer, value_.isRecall)
        writer.name("recall_time")
        longAdapter.toJson(writer, value_.recallTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("HRWithdrawMsg")
        append(')')
    }
}
