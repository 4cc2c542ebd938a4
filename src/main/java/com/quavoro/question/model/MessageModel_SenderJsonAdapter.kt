/*
 * Reads and writes MessageModel.Sender as a JSON object carrying user_uuid and nick_name, both
 * required strings. While scanning, each known key fills a nullable local and unknown keys are
 * skipped. The Sender is built only after endObject, so key order in the input does not matter.
 * Serialization emits the two keys in options order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageModel_SenderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageModel.Sender>() {
    /**
     * This order gives user_uuid index 0 and nick_name index 1; changing it without changing the
     * when branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_uuid", "nick_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userUuid")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageModel.Sender").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageModel.Sender {
        var userUuid: String? = null
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicated key overwrites the earlier value; a JSON null throws immediately.
                0 -> userUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userUuid", "user_uuid", reader)
                1 -> nickName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nickName", "nick_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageModel.Sender(
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader)
        )
    }

    /**
     * Always emits both keys, user_uuid first, regardless of the order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: MessageModel.Sender?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.endObject()
    }
}
