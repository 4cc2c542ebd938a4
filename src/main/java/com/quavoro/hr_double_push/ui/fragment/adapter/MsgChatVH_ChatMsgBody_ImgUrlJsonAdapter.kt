/*
 * Converts the single-field ImgUrl object to and from JSON. fromJson walks the object's keys and
 * matches each against options by index, while toJson writes the one "url" key back. One shared
 * String adapter handles the value in both directions.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MsgChatVH_ChatMsgBody_ImgUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MsgChatVH.ChatMsgBody.ImgUrl>() {

    /**
     * selectName returns the position in this list, so 0 means "url"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MsgChatVH.ChatMsgBody.ImgUrl").append(')')
    }

     override fun fromJson(reader: JsonReader): MsgChatVH.ChatMsgBody.ImgUrl? {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "url" throws at once rather than leaving url unset.
                0 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, after endObject has consumed the closing brace;
        // the declared nullable return is never actually null.
        return MsgChatVH.ChatMsgBody.ImgUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MsgChatVH.ChatMsgBody.ImgUrl?) {
        // Null is rejected outright; callers must wrap the adapter with nullSafe to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
