/*
 * Converts DeliverInfo to and from a JSON object with the keys intern_name, student_name and
 * is_appointment. fromJson collects values into nullable locals chosen by selectName index, skips
 * unknown keys, and requires all three keys once the object closes. toJson writes the keys back in
 * table order.
 */
package com.quavoro.hr_double_push.model.msg

import cn.jiguang.ah.OutlinedHelpers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliverInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliverInfo>() {

    /**
     * Index order matters here: "is_appointment" matches as 2, which the when below routes to the
     * Int adapter.
     */
    private val jsonNames = JsonReader.Options.of(
        "intern_name",
        "student_name",
        "is_appointment"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "internName")

    private val intAdapter =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "isAppointment")

    override fun fromJson(reader: JsonReader): DeliverInfo? {
        reader.beginObject() // 开始解析  {
        var internName: String? = null
        var studentName: String? = null
        var appointment: Int? = null

        while (reader.hasNext()) { // 查询是否有下个字段
            // For {"student_name":"A","x":1,"intern_name":"B","is_appointment":0} the loop matches
            // 1, then -1 and skips x, then 0, then 2, so the order of keys in the input does not
            // matter.
            when (reader.selectName(jsonNames)) {
                -1 -> { // 忽略未知字段
                    reader.skipName()
                    reader.skipValue()
                }
                // 已知字段，{key:value,.....}

                0 -> {
                    internName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "internName",
                        "intern_name",
                        reader
                    )
                }

                1 -> {
                    studentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "studentName",
                        "student_name",
                        reader
                    )
                }

                2 -> {
                    // A JSON null here throws immediately, with both the Kotlin name and the JSON
                    // name in the message.
                    appointment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isAppointment",
                        "is_appointment",
                        reader
                    )
                }
            }
        }
        // 解析 }
        reader.endObject()

        // 如果所有字段的值都不为空，则返回[DeliverInfo]对象
        if (internName == null) throw Util.missingProperty("internName", "intern_name", reader)
        // Each absent key throws after endObject, so the reader has already consumed the whole
        // object when the error is raised.
        if (studentName == null) throw Util.missingProperty("studentName", "student_name", reader)
        if (appointment == null) throw Util.missingProperty("isAppointment", "is_appointment", reader)

        return DeliverInfo(
            internName,
            studentName,
            appointment,
        )
    }

    /**
     * A null DeliverInfo throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, info: DeliverInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("intern_name")
        stringAdapter.toJson(writer, info.internName)
        writer.name("student_name")
        stringAdapter.toJson(writer, info.studentName)
        writer.name("is_appointment")
        intAdapter.toJson(writer, info.isAppointment)
        writer.endObject()
    }

    override fun toString(): String {
        return OutlinedHelpers.buildStringOfCapacity(33, "GeneratedJsonAdapter(DeliverInfo)")
    }
}
