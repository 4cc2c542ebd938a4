/*
 * Converts MessageModel.Receiver to and from a JSON object whose string keys user_uuid and
 * nick_name are both required. fromJson collects each key into a nullable local while scanning and
 * skips keys that are not in options. It builds the Receiver once the object ends, and toJson
 * writes both keys in that same order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageModel_ReceiverJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageModel.Receiver>() {
    /**
     * selectName returns 0 for user_uuid and 1 for nick_name, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_uuid", "nick_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userUuid")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MessageModel.Receiver").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageModel.Receiver {
        var userUuid: String? = null
        var nickName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here; a key that is simply absent fails later, as a
                // missing property.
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
        // Both values are required; if nick_name never appeared, the build throws an error naming
        // nickName and nick_name.
        return MessageModel.Receiver(
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageModel.Receiver?) {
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
