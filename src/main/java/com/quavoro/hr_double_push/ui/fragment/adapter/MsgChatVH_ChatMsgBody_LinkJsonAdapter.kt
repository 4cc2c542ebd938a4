/*
 * Converts Link, which has two required string fields, to and from JSON. fromJson collects both
 * fields in any key order and checks them only after the whole object is read. toJson always
 * writes them in the fixed order text, then url.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MsgChatVH_ChatMsgBody_LinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody.Link>() {

    /**
     * Index 0 maps to "text" and index 1 to "url"; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "url",
    )

    /**
     * One String adapter serves both fields; the "text" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.Link").append(')')
    }

     override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody.Link {
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present-but-null value throws immediately, before the rest of the object is
                // read.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                // If a key repeats, the later value overwrites the earlier one.
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown keys and their values are discarded, so newer payloads still parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so when both are absent the error names
        // "text".
        return MsgChatVH.ChatMsgBody.Link(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsgChatVH.ChatMsgBody.Link?) {
        // Writing null throws; wrap with nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
