/*
 * Converts PositionResponse.InternQuestion to and from a JSON object whose required keys are id (a
 * Long stored in questionId) and title. There are no optional properties, so no mask or reflective
 * constructor is used. A JSON null throws during reading, and an absent key throws after the
 * object is closed. toJson writes id and then title.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PositionResponse_InternQuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PositionResponse.InternQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    public override fun fromJson(reader: JsonReader): PositionResponse.InternQuestion {
        // Because a JSON null throws on read, a null left in these locals after the loop can only
        // mean the key never appeared.
        var questionId: Long? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    questionId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or title throws here, and the error names both the property and the JSON
        // key. If a key appears twice, the last value is used.
        return PositionResponse.InternQuestion(
            questionId = questionId ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value throws, even though the error text names value_. Callers need nullSafe() to
     * write nulls.
     */
    public override fun toJson(writer: JsonWriter, `value`: PositionResponse.InternQuestion?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, `value`.questionId)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.endObject()
    }

    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PositionResponse.InternQuestion").append(')')
    }
}
