/*
 * Converts the college statistics object between the JSON keys average_salary and deliver_count
 * and the Int properties averageSalary and deliverCount of MajorStatModel. One primitive Int
 * delegate from Moshi reads and writes both values. Both keys are required and non-null, and
 * toJson writes them in the same order as the read options.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MajorStatModelJsonAdapter(moshi: Moshi) : JsonAdapter<MajorStatModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("average_salary",
            "deliver_count")

    /**
     * Also used for deliverCount, since both properties are Int.
     */
    private val averageSalaryAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "averageSalary")

    override fun fromJson(reader: JsonReader): MajorStatModel {
        var averageSalary: Int? = null
        var deliverCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Int delegate rejects, with an exception, any number that is not a whole
                // value within Int range, such as 12.5.
                0 -> averageSalary = averageSalaryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("averageSalary", "average_salary", reader)
                1 -> deliverCount = averageSalaryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliverCount", "deliver_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported by its property and JSON name. For example, an object with
        // only average_salary fails on deliverCount.
        return MajorStatModel(
                averageSalary = averageSalary ?: throw Util.missingProperty("averageSalary", "average_salary", reader),
                deliverCount = deliverCount ?: throw Util.missingProperty("deliverCount", "deliver_count", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: MajorStatModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("average_salary")
        averageSalaryAdapter.toJson(writer, value.averageSalary)
        writer.name("deliver_count")
        averageSalaryAdapter.toJson(writer, value.deliverCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MajorStatModel").append(')')
    }
}
