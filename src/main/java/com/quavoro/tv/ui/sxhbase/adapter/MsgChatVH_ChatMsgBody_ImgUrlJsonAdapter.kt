/*
 * Maps MsgChatVH.ChatMsgBody.ImgUrl to and from a JSON object whose only key is url. Reading skips
 * any other key and requires url to be present and non-null. Writing emits just that one key.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MsgChatVH_ChatMsgBody_ImgUrlJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody.ImgUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody.ImgUrl {
        var url: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for url and -1 for any other key; a repeated url key keeps the
            // last value.
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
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
        // A missing url is reported only here, after endObject, so the whole object has been
        // consumed when it throws.
        return MsgChatVH.ChatMsgBody.ImgUrl(
                url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: MsgChatVH.ChatMsgBody.ImgUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String {
        // Fixed label naming the target type, used when the adapter is printed.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.ImgUrl").append(')')
        }
    }
}
