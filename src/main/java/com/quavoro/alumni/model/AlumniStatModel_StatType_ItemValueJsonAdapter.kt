/*
 * Converts one ItemValue JSON object, with the keys text, value_str and value, to and from the
 * model. All three keys are required and none may be null; otherwise reading fails with an
 * exception naming the property and the key. The two string properties share textAdapter, and
 * value goes through a primitive float adapter.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlumniStatModel_StatType_ItemValueJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlumniStatModel.StatType.ItemValue>() {

    /**
     * Index order matters: selectName returns 0 for text, 1 for value_str and 2 for value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text",
            "value_str",
            "value")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(),
            "value")

    override fun fromJson(reader: JsonReader): AlumniStatModel.StatType.ItemValue {
        var text: String? = null
        var valueStr: String? = null
        var value__: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> valueStr = textAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueStr", "value_str", reader)
                // The number is read into a Float, so a value is held only to single precision and
                // may be rounded.
                2 -> value__ = valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        return AlumniStatModel.StatType.ItemValue(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                valueStr = valueStr ?: throw Util.missingProperty("valueStr", "value_str", reader),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    /**
     * Writes valueStr under value_str and value under value, in the same order as the read
     * options.
     */
    override fun toJson(writer: JsonWriter, value: AlumniStatModel.StatType.ItemValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("value_str")
        textAdapter.toJson(writer, value.valueStr)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AlumniStatModel.StatType.ItemValue").append(')')
    }
}
