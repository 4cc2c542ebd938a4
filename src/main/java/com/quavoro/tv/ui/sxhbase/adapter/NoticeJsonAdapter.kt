/*
 * Reads and writes a Notice as a JSON object with a required string "text" and an optional list
 * "links", in Moshi's generated-adapter style. fromJson matches each name against options and
 * collects values into locals, then builds the Notice once the object ends. toJson writes both
 * fields in fixed order.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notice>() {
    /**
     * Option indices must match the when branches in fromJson: 0 is text and 1 is links.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val linksAdapter: JsonAdapter<List<MsgChatVH.ChatMsgBody.Link>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, MsgChatVH.ChatMsgBody.Link::class.java), emptySet(), "links")

    override fun fromJson(reader: JsonReader): Notice {
        var text: String? = null
        var links: List<MsgChatVH.ChatMsgBody.Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for text fails at once. An absent text fails only after
                // the whole object has been read.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                1 -> links = linksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Notice(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            links = links
        )
    }

    override fun toJson(	writer: JsonWriter, value_: Notice?
) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }
}
