/*
 * Reads and writes LittleListModel.HeatTag as a JSON object with three string keys, desc,
 * text_color and bg_color, all required and non-null. One shared String adapter serves every
 * field, keys are matched by their index in options during fromJson, and toJson emits them in the
 * same fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleListModel_HeatTagJsonAdapter(moshi: Moshi) : JsonAdapter<LittleListModel.HeatTag>() {
    /**
     * The position of each name here is the case number used in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "text_color", "bg_color")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
    override fun fromJson(reader: JsonReader): LittleListModel.HeatTag {
        reader.beginObject()
        var desc: String? = null
        var textColor: String? = null
        var bgColor: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // such as "id" do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "text_color", reader)
                2 -> bgColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor", "bg_color", reader)
            }
        }
        reader.endObject()
        // Each absent key throws at construction; e.g. {"desc":"hot","text_color":"#fff"} fails on
        // bgColor, and the error gives both the Kotlin name and the JSON name.
        return LittleListModel.HeatTag(
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
            bgColor = bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: LittleListModel.HeatTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("bg_color")
        stringAdapter.toJson(writer, value.bgColor)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(LittleListModel.HeatTag)"
}
