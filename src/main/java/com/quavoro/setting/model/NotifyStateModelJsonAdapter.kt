/*
 * Maps NotifyStateModel to and from a JSON object of four booleans whose keys are snake_case while
 * the Kotlin properties are camelCase. fromJson walks the object once, matching each key by index
 * against the options list. It stores values in nullable locals and skips anything it does not
 * recognize. After the object closes, every flag must have been seen. toJson writes the four keys
 * in declaration order with the shared boolean adapter.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotifyStateModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotifyStateModel>() {
    /**
     * This order fixes the indices in fromJson: "qa" is 0, "today_opportunity" is 1, "tree_hole"
     * is 2, "tv_newspaper" is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("qa", "today_opportunity", "tree_hole", "tv_newspaper")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "qa")

    override fun fromJson(reader: JsonReader): NotifyStateModel {
        reader.beginObject()
        var qa: Boolean? = null
        var todayOpportunity: Boolean? = null
        var treeHole: Boolean? = null
        var tvNewspaper: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> qa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qa", "qa", reader)
                // The error helpers take the Kotlin property name first and the JSON key second,
                // so messages can name both.
                1 -> todayOpportunity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "todayOpportunity",
                    "today_opportunity",
                    reader
                )

                2 -> treeHole = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "treeHole",
                    "tree_hole",
                    reader
                )

                3 -> tvNewspaper = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tvNewspaper",
                    "tv_newspaper",
                    reader
                )
            }
        }
        reader.endObject()
        // Any flag absent from the input throws here; no flag has a default value.
        return NotifyStateModel(
            qa = qa ?: throw Util.missingProperty("qa", "qa", reader),
            todayOpportunity = todayOpportunity ?: throw Util.missingProperty(
                "todayOpportunity",
                "today_opportunity",
                reader
            ),
            treeHole = treeHole ?: throw Util.missingProperty("treeHole", "tree_hole", reader),
            tvNewspaper = tvNewspaper ?: throw Util.missingProperty("tvNewspaper", "tv_newspaper", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotifyStateModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qa")
        booleanAdapter.toJson(writer, value.qa)
        writer.name("today_opportunity")
        booleanAdapter.toJson(writer, value.todayOpportunity)
        writer.name("tree_hole")
        booleanAdapter.toJson(writer, value.treeHole)
        writer.name("tv_newspaper")
        booleanAdapter.toJson(writer, value.tvNewspaper)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotifyStateModel)"
}
