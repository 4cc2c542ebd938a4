/*
 * Converts UserWithdrawMsg to and from a JSON object with six keys. fromJson gathers each known
 * key into a local, then builds a fresh UserWithdrawMsg and overwrites only the fields whose keys
 * appeared, so absent keys keep the object's initial values. toJson always writes all six keys in
 * a fixed order.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserWithdrawMsgJsonAdapter(moshi: Moshi) : JsonAdapter<UserWithdrawMsg>() {

    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson. msg_id, is_recall and recall_time are the JSON names of msgId, isRecall and
     * recallTime.
     */
    private val options = JsonReader.Options.of("content", "timestamp", "type", "msg_id", "is_recall", "recall_time")

    /**
     * The adapters are looked up once per adapter instance. stringAdapter serves both type and
     * msgId, and longAdapter serves both timestamp and recallTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isRecall")

    override fun fromJson(reader: JsonReader): UserWithdrawMsg {
        // Bit 0x1 records that content was present, because null is a valid value for it and
        // cannot signal absence. For example, {"content":null} sets content to null, while {}
        // leaves it as UserWithdrawMsg() started.
        var mask = 0
        var contentValue: String? = null
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentValue = nullableStringAdapter.fromJson(reader)
                    mask = mask or 0x1
                }
                // Non-null fields reject an explicit JSON null by throwing the JsonDataException
                // built by Util.unexpectedNull, which names both the property and the JSON key.
                1 -> timestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                2 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> msgId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("msgId", "msg_id", reader)
                4 -> isRecall = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRecall", "is_recall", reader)
                5 -> recallTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recallTime", "recall_time", reader)
            }
        }
        reader.endObject()

        return UserWithdrawMsg().apply {
            // content is only overwritten when the key was present
            if (mask != 0) {
                content = contentValue
            }
            // An absent key leaves its local null, so the elvis keeps whatever value
            // UserWithdrawMsg() started with.
            this.timestamp = timestamp ?: this.timestamp
            this.type = type ?: this.type
            this.msgId = msgId ?: this.msgId
            this.isRecall = isRecall ?: this.isRecall
            this.recallTime = recallTime ?: this.recallTime
        }
    }

override fun toJson(writer: JsonWriter, value: UserWithdrawMsg?) {
    // A null value throws here, so writing null requires wrapping this adapter with nullSafe().
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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

override fun toString(): String = "GeneratedJsonAdapter(UserWithdrawMsg)"
}
