/*
 * Reads and writes SafeAreaModel's four integer insets as a JSON object with Moshi, sharing one
 * Int adapter across left, top, right and bottom. While reading, each known key is matched by its
 * position in the options table and unknown keys are skipped. An explicit null for any inset
 * throws. An inset whose key never appears becomes 0. Writing always emits all four keys in the
 * order left, top, right, bottom.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class SafeAreaModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SafeAreaModel>() {
    /**
     * selectName returns each key's index in this table, so branches 0 through 3 in fromJson map
     * to left, top, right and bottom in that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("left", "top", "right",
        "bottom")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "left")

    @Suppress("DEPRECATION")
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SafeAreaModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): SafeAreaModel {
        // A null here only marks a key not yet read, and each one turns into 0 when the model is
        // built.
        var left: Int? = null
        var top: Int? = null
        var right: Int? = null
        var bottom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> left = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left",
                        "left", reader)
                1 -> top = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top",
                        reader)
                2 -> right = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right",
                        "right", reader)
                3 -> bottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottom",
                        "bottom", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"top":24,"bottom":48} gives left 0, top 24, right 0 and bottom 48, while
        // {"top":null} throws before reaching this point.
        return SafeAreaModel(
                left = left ?: 0,
                top = top ?: 0,
                right = right ?: 0,
                bottom = bottom ?: 0)
    }

    public override fun toJson(writer: JsonWriter, value_: SafeAreaModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("left")
        intAdapter.toJson(writer, value_.left)
        writer.name("top")
        intAdapter.toJson(writer, value_.top)
        writer.name("right")
        intAdapter.toJson(writer, value_.right)
        writer.name("bottom")
        intAdapter.toJson(writer, value_.bottom)
        writer.endObject()
    }
}
