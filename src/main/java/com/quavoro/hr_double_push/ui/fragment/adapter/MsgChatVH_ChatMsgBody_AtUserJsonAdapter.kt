/*
 * Converts a mentioned user to and from a JSON object with two required string members, uid and
 * name. fromJson matches names by index in options and skips unknown members. It fails at once on
 * a JSON null, and after the object is closed on a member that never appeared. toJson writes uid,
 * then name.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.quavoro.hr_double_push.ui.fragment.adapter.MsgChatVH.ChatMsgBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgChatVH_ChatMsgBody_AtUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMsgBody.AtUser>() {
    /**
     * Index 0 is uid and index 1 is name, and the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uid")

    override fun fromJson(reader: JsonReader): ChatMsgBody.AtUser {
        var uid: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uid", "uid", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        // An object holding only name fails here on uid, the first field checked.
        return ChatMsgBody.AtUser(
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMsgBody.AtUser?) {
        // A null value is refused; only a nullSafe() wrapper lets a null be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.AtUser").append(')')
    }
}
