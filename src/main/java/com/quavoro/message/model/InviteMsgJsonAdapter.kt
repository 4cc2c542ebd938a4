/*
 * Converts InviteMsg objects to and from JSON objects with Moshi, mapping keys such as msg_id,
 * is_recall and recall_time onto the model's properties. fromJson reads keys in any order into
 * local holders, then creates InviteMsg() and overwrites only the properties whose keys appeared,
 * so absent keys keep whatever the no-argument constructor assigns. toJson writes all six keys in
 * a fixed order through the same delegate adapters, which are resolved once from the Moshi
 * instance when the adapter is built.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteMsgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteMsg>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 5 in fromJson
     * depend on this exact order; reordering the names alone would store values in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "timestamp",
            "type", "msg_id", "is_recall", "recall_time")

    private val nullableContentAdapter: JsonAdapter<InviteMsg.Content?> =
            moshi.adapter<InviteMsg.Content?>(InviteMsg.Content::class.java, emptySet(), "content")

    /**
     * This one adapter serves both timestamp and recall_time, just as stringAdapter serves both
     * type and msg_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isRecall")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): InviteMsg {
        var content: InviteMsg.Content? = null
        var timestamp: Long? = null
        var type: String? = null
        var msgId: String? = null
        var isRecall: Boolean? = null
        var recallTime: Long? = null
        // content may legitimately be null after reading, so this flag separates "key absent" from
        // "key present with null": {"content":null} sets content to null, while {} leaves the
        // default content from InviteMsg().
        var contentSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    contentSet = true
                }
                1 -> {
                    // An explicit JSON null for any key other than content throws a
                    // JsonDataException that names both the property and the JSON key.
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                            "timestamp", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                3 -> {
                    msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId",
                            "msg_id", reader)
                }
                4 -> {
                    isRecall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecall",
                            "is_recall", reader)
                }
                5 -> {
                    recallTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recallTime",
                            "recall_time", reader)
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val instance = InviteMsg()
        if (contentSet) {
            instance.content = content
        }
        return instance.apply {
            // A missing key leaves its local holder null, and the Elvis operator then keeps the
            // instance's own value; for example, {"type":"x"} keeps whatever timestamp InviteMsg()
            // assigns.
            this.timestamp = timestamp ?: this.timestamp
            this.type = type ?: this.type
            this.msgId = msgId ?: this.msgId
            this.isRecall = isRecall ?: this.isRecall
            this.recallTime = recallTime ?: this.recallTime
        }
    }

    override fun toJson(writer: JsonWriter, value: InviteMsg?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, and content goes through the nullable adapter, so a
        // null content is handed to the writer as a null value.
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

    override fun toString(): String = "GeneratedJsonAdapter(InviteMsg)"
}
