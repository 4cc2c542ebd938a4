/*
 * Reads and writes MsgChatVH.ChatMsgBody.AtUser as a JSON object with the string keys uid and
 * name, both required. Both keys go through the one string adapter taken from the Moshi instance
 * passed in. Unknown keys are skipped, and a missing or null key throws.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgChatVH_ChatMsgBody_AtUserJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody.AtUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("uid", "name")

    /**
     * Shared by uid and name; the "uid" argument only names the property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "uid")

    override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody.AtUser {
        var uid: String? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here through unexpectedNull, while a key that
                    // never appears fails only after the object ends, through missingProperty.
                    uid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("uid", "uid", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return MsgChatVH.ChatMsgBody.AtUser(
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                name ?: throw Util.missingProperty("name", "name", reader))
    }

    /**
     * Null is rejected rather than written, so callers that need null output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MsgChatVH.ChatMsgBody.AtUser?) {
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

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.AtUser").append(')')
        }
    }
}
