/*
 * Maps MsgChatVH.ChatMsgBody.Link to and from a JSON object with the string keys text and url,
 * both required. One string adapter from the passed-in Moshi serves both keys. Reading accepts the
 * keys in any order and skips unknown ones, and writing always emits text and then url.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgChatVH_ChatMsgBody_LinkJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody.Link>() {

    /**
     * Index 0 is text and index 1 is url, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "text")

    override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody.Link {
        var text: String? = null
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for either key throws at once, naming that key. Any extra key is
                // dropped by the -1 branch.
                0 -> {
                    text = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("text", "text", reader)
                }

                1 -> {
                    url = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("url", "url", reader)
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
        // text is checked before url, so an object missing both reports text.
        return MsgChatVH.ChatMsgBody.Link(
                text ?: throw Util.missingProperty("text", "text", reader),
                url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: MsgChatVH.ChatMsgBody.Link?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.Link").append(')')
        }
    }
}
