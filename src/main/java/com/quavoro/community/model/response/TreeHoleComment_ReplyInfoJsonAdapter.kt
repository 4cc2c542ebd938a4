/*
 * Converts TreeHoleComment.ReplyInfo to and from a JSON object with the keys data, total and next.
 * fromJson requires data and total, treats next as optional, skips unknown keys and copies data
 * into a mutable list. toJson writes all three keys in a fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TreeHoleComment_ReplyInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TreeHoleComment.ReplyInfo>() {

    /**
     * The when branches in fromJson rely on this order: data is 0, total is 1 and next is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next")

    private val listOfReplyAdapter: JsonAdapter<List<TreeHoleComment.ReplyInfo.Reply>> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java, TreeHoleComment.ReplyInfo.Reply::class.java),
        emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): TreeHoleComment.ReplyInfo {
        var data: List<TreeHoleComment.ReplyInfo.Reply>? = null
        var total: Int? = null
        var next: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for data or total throws immediately; absence is checked only
                // after the object ends.
                0 -> data = listOfReplyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "data", reader)

                1 -> total = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("total", "total", reader)

                // next has no null check, so an explicit JSON null and a missing key both leave it
                // null.
                2 -> next = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // toMutableList gives ReplyInfo a fresh list built from the parsed one.
        return TreeHoleComment.ReplyInfo(
            (data ?: throw Util.missingProperty("data_", "data", reader)).toMutableList(),
            total ?: throw Util.missingProperty("total", "total", reader),
            next,
        )
    }

    /**
     * A null ReplyInfo throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TreeHoleComment.ReplyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfReplyAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TreeHoleComment.ReplyInfo)"
}
