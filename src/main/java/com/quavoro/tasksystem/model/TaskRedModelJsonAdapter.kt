/*
 * Converts TaskRedModel to and from a JSON object holding the single boolean key "red", using a
 * primitive boolean adapter from the Moshi instance. toJson rejects a null model and writes the
 * one key, while fromJson requires the key to be present and non-null.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TaskRedModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskRedModel>() {

    val options: JsonReader.Options = JsonReader.Options.of("red")


    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "red")

    override fun toString(): String = "GeneratedJsonAdapter(TaskRedModel)"

    override fun toJson(writer: JsonWriter, value: TaskRedModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("red")
        booleanAdapter.toJson(writer, value.red)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TaskRedModel {
        // Starts as null so that a missing key can be told apart from false at the constructor
        // call below.
        var red: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here, and if the key repeats, the last value wins.
                0 -> red = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("red", "red", reader)
            }
        }
        reader.endObject()

        // Reaching this with red still null means the key never appeared, which raises a
        // missing-property error.
        return TaskRedModel(
            red = red ?: throw Util.missingProperty("red", "red", reader)
        )
    }
}
