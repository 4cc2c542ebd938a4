/*
 * Reads and writes InterviewMsg as a JSON object with the keys content, timestamp, type, msg_id,
 * is_recall and recall_time. fromJson matches each key against the names table and decodes its
 * value with one of the per-type adapters built from the Moshi instance. It holds each value in a
 * local until the object ends, then builds an InterviewMsg with its no-argument constructor and
 * copies over only the values that appeared. toJson writes all six keys in a fixed order using the
 * same adapters. A null message is rejected on write, and on read a JSON null is rejected for
 * every key except content.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterviewMsgJsonAdapter(moshi: Moshi) : JsonAdapter<InterviewMsg>() {

    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val names = JsonReader.Options.of(
        "content",
        "timestamp",
        "type",
        "msg_id",
        "is_recall",
        "recall_time",
    )
    private val contentAdapter = moshi.adapter<InterviewMsg.Content>(
        InterviewMsg.Content::class.java,
        emptySet(),
        "content",
    )
    /**
     * This adapter is shared by the timestamp and recall_time keys.
     */
    private val timestampAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timestamp",
    )
    /**
     * This String adapter also decodes and writes msg_id.
     */
    private val typeAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type",
    )
    private val isRecallAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isRecall",
    )

    override fun toString(): String {
        return buildString { append("GeneratedJsonAdapter").append('(').append("InterviewMsg").append(')') }
    }

    override fun fromJson(reader: JsonReader): InterviewMsg {
        reader.beginObject()

        var content: InterviewMsg.Content? = null
        // Records that the content key was present. An explicit JSON null can then still overwrite
        // the model's content, while an absent key leaves it untouched.
        var setContent = false
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null

        while (reader.hasNext()) {

            when (reader.selectName(names)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    content = contentAdapter.fromJson(reader)
                    setContent = true
                }

                1 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    if (timestamp == null) {
                        // A JSON null throws a data exception that names both the property and its
                        // JSON key, instead of being stored.
                        throw Util.unexpectedNull(
                            "timestamp",
                            "timestamp",
                            reader,
                        )
                    }
                }

                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                    }
                }

                3 -> {
                    // msg_id reuses the same String adapter as type.
                    msgId = typeAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull(
                            "msgId",
                            "msg_id",
                            reader,
                        )
                    }
                }

                4 -> {
                    isRecall = isRecallAdapter.fromJson(reader)
                    if (isRecall == null) {
                        throw Util.unexpectedNull(
                            "isRecall",
                            "is_recall",
                            reader,
                        )
                    }
                }

                5 -> {
                    recallTime = timestampAdapter.fromJson(reader)
                    if (recallTime == null) {
                        throw Util.unexpectedNull(
                            "recallTime",
                            "recall_time",
                            reader,
                        )
                    }
                }
            }
        }

        // After the object closes, each decoded value replaces what InterviewMsg() set. A key that
        // never appeared falls back to the property's current value: for example, a message
        // without recall_time keeps whatever recallTime the constructor gave it.
        reader.endObject()

        // Construct and return this type's model subclass.
        val result_ = InterviewMsg()
        if (setContent) {
            result_.content = content
        }
        (timestamp ?: result_.timestamp).let { result_.timestamp = it }
        (type ?: result_.type).let { result_.type = it }
        (msgId ?: result_.msgId).let { result_.msgId = it }
        (isRecall ?: result_.isRecall).let { result_.isRecall = it }
        (recallTime ?: result_.recallTime).let { result_.recallTime = it }
        return result_
    }

    /**
     * Every key is written, even when its value equals the model's default. Callers that need to
     * write a null message must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InterviewMsg?) {
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("msg_id")
        typeAdapter.toJson(writer, value_.msgId)
        writer.name("is_recall")
        isRecallAdapter.toJson(writer, value_.isRecall)
        writer.name("recall_time")
        timestampAdapter.toJson(writer, value_.recallTime)
        writer.endObject()
    }
}
