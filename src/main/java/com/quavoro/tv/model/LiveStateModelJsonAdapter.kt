/*
 * Converts LiveStateModel to and from a JSON object with three integer keys, using one shared Int
 * adapter for all of them. Reading skips unknown keys and fails immediately on an explicit null.
 * After the closing brace, it fails on any key that was absent. Writing always emits all three
 * keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveStateModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStateModel>() {

    /**
     * The positions here are the indexes fromJson switches on: begin_time is 0, end_time is 1 and
     * state_code is 2.
     */
    private val liveStateOptions: JsonReader.Options = JsonReader.Options.of(
        "begin_time",
        "end_time",
        "state_code",
    )

    /**
     * Shared by all three fields. Values must fit in an Int, so for example 3000000000 for
     * end_time fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "beginTime")

    override fun toJson(writer: JsonWriter, value: LiveStateModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("begin_time")
        // Explicitly boxes the Int to match the adapter's nullable value parameter.
        intAdapter.toJson(writer, Integer.valueOf(value.beginTime))
        writer.name("end_time")
        intAdapter.toJson(writer, Integer.valueOf(value.endTime))
        writer.name("state_code")
        intAdapter.toJson(writer, Integer.valueOf(value.stateCode))
        writer.endObject()
    }

    /**
     * Reads one object starting at the current token and returns the model only after its closing
     * brace has been consumed.
     */
    override fun fromJson(reader: JsonReader): LiveStateModel {
        reader.beginObject()

        var beginTime: Int? = null
        var endTime: Int? = null
        var stateCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(liveStateOptions)) {
                -1 -> {
                    // Unknown keys have both their name and value skipped, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A begin_time that is present but null fails here, with its JSON key in the
                    // message. The two branches below behave the same way.
                    beginTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "beginTime",
                        "begin_time",
                        reader,
                    )
                }

                1 -> {
                    endTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime",
                        "end_time",
                        reader,
                    )
                }

                2 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stateCode",
                        "state_code",
                        reader,
                    )
                }
            }
        }

        reader.endObject()
        // Checks run in property order, so a body containing only state_code reports begin_time as
        // the missing property.
        return LiveStateModel(
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
            stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
        )
    }

    /**
     * The capacity of 36 is the label's length.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(LiveStateModel)") }
}
