/*
 * Converts Notice to and from JSON. A required text string is read with a String adapter. An
 * optional links array is read with a List adapter whose element adapter Moshi resolves for Link.
 * fromJson tolerates unknown keys and an absent links key, but it requires text.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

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
     * Index 0 maps to "text" and index 1 to "links"; other keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "links",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * The List<Link> type is built at runtime with Types, because a generic List class alone would
     * lose its element type.
     */
    private val listOfLinkAdapter: JsonAdapter<List<MsgChatVH.ChatMsgBody.Link>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MsgChatVH.ChatMsgBody.Link::class.java),
        emptySet(), "links")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Notice").append(')')
    }

     override fun fromJson(reader: JsonReader): Notice {
        var text: String? = null
        var links: List<MsgChatVH.ChatMsgBody.Link>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws at once.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                // Unlike text, links is not null-checked here, so a JSON null or an absent key
                // both leave it null.
                1 -> links = listOfLinkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only text is checked for presence; links passes through as read.
        return Notice(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            links = links
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notice?) {
        // Null values throw; wrap with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        // The "links" key is always written, even when links is null; the value is whatever the
        // list adapter emits for null.
        writer.name("links")
        listOfLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
