/*
 * Converts UserMsg to and from the same six-key JSON object as the other message adapters:
 * content, timestamp, type, msg_id, is_recall and recall_time. fromJson reads into locals, then
 * builds UserMsg() and overwrites only what was read. userAvatar and sendState are never read or
 * written, so a parsed message always has a null avatar and USER_MSG_STATE_SEND. toJson emits the
 * six keys in a fixed order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserMsg>() {
    /**
     * selectName reports a match as its index in this list, which is how the when in fromJson maps
     * keys to locals, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp",
        "type", "msg_id", "is_recall", "recall_time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "content")

    /**
     * One long adapter serves both timestamp and recall_time, and stringAdapter below serves both
     * type and msg_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isRecall")

    override fun toString(): String = "GeneratedJsonAdapter(UserMsg)"

    override fun fromJson(reader: JsonReader): UserMsg {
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
            // Unknown keys give -1 and are dropped along with their values, so
            // {"msg_id":"m7","avatar":"x"} only sets msgId.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                // The non-content keys accept no JSON null; unexpectedNull builds the error,
                // naming the property and the JSON key.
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
        // Absent keys fall back to the values UserMsg() assigns, because each local stays null and
        // the elvis keeps the current property.
        return UserMsg().apply {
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
     * Content is written even when null, via the nullable adapter; a null UserMsg itself throws
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UserMsg?) {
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
