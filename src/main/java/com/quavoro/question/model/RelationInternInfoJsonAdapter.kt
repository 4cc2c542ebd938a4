/*
 * Converts RelationInternInfo objects to and from JSON objects with the keys company_name,
 * discuss_num, intern_name and intern_uuid. Every key is required and must be non-null. Unlike the
 * mask-based adapters, this one calls the constructor directly because no parameter is given a
 * default. A JSON null fails at once with unexpectedNull. A missing key is detected only after the
 * whole object has been read and fails with missingProperty. Writing always emits all four keys in
 * fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelationInternInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationInternInfo>() {
    private val options: JsonReader.Options
    private val companyNameAdapter: JsonAdapter<String>
    /**
     * This is the primitive double adapter, used for the discuss_num value in both directions.
     */
    private val discussNumAdapter: JsonAdapter<Double>

    /**
     * The options order, 0 to 3, must match the when branches in fromJson.
     */
    init {
        options = JsonReader.Options.of("company_name", "discuss_num", "intern_name", "intern_uuid")
        // This single String adapter reads and writes company_name, intern_name and intern_uuid.
        companyNameAdapter = moshi.adapter(String::class.java, emptySet(), "companyName")
        discussNumAdapter = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "discussNum")
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter("); append("RelationInternInfo"); append(')') }

    override fun fromJson(reader: JsonReader): RelationInternInfo {
        reader.beginObject()
        var companyName: String? = null
        // Boxed as Double?, so null can mean that the key never appeared.
        var discussNum: Double? = null
        var internName: String? = null
        var internUuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value together, to keep the reader
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present null throws here, while the reader is still positioned inside the
                    // object. If a key repeats, the last value wins.
                    companyName = companyNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("companyName", "company_name", reader)
                }
                1 -> {
                    discussNum = discussNumAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("discussNum", "discuss_num", reader)
                }
                2 -> {
                    internName = companyNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("internName", "intern_name", reader)
                }
                3 -> {
                    internUuid = companyNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("internUuid", "intern_uuid", reader)
                }
            }
        }
        reader.endObject()
        // Example: for the input {"company_name":"a","discuss_num":3,"intern_name":"b"}, the full
        // object is consumed first, then missingProperty is thrown for internUuid.
        return RelationInternInfo(
                companyName = companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
                discussNum = discussNum?.toDouble() ?: throw Util.missingProperty("discussNum", "discuss_num", reader),
                internName = internName ?: throw Util.missingProperty("internName", "intern_name", reader),
                internUuid = internUuid ?: throw Util.missingProperty("internUuid", "intern_uuid", reader))
    }

    override fun toJson(writer: JsonWriter, value: RelationInternInfo?) {
        // The value is rejected when null. Nullable values need the nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("company_name")
        companyNameAdapter.toJson(writer, value.companyName)

        writer.name("discuss_num")
        discussNumAdapter.toJson(writer, value.discussNum)

        writer.name("intern_name")
        companyNameAdapter.toJson(writer, value.internName)

        writer.name("intern_uuid")
        companyNameAdapter.toJson(writer, value.internUuid)
        writer.endObject()
    }
}
