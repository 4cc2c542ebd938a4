/*
 * Converts InternTopicModel to and from JSON with Moshi. fromJson scans the keys once and stores
 * each value in a local nullable. It then constructs the model after endObject, so all four
 * required fields must be present and non-null. companyUuid, stype and topicName share one String
 * adapter, while topic_id goes through the Long adapter. toJson writes the keys in the same order
 * that options lists them.
 */
package com.quavoro.question.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternTopicModelJsonAdapter(moshi: Moshi) : JsonAdapter<InternTopicModel>() {

    /**
     * selectName returns 0 for company_uuid through 3 for topic_name, and the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("company_uuid", "stype", "topic_id",
        "topic_name")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "companyUuid")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "topicId")

    /**
     * A duplicate key keeps its last value, and an unknown key is skipped together with its whole
     * value, including nested objects or arrays. Example: {"topic_id":7,"topic_name":"x"} fails
     * with missingProperty for companyUuid, the first absent constructor argument.
     */
    override fun fromJson(reader: JsonReader): InternTopicModel {
        var companyUuid: String? = null
        var stype: String? = null
        var topicId: Long? = null
        var topicName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                1 -> stype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stype", "stype",
                    reader)
                2 -> topicId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
                    "topic_id", reader)
                3 -> topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
                    "topic_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InternTopicModel(
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader),
            topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
            topicName = topicName ?: throw Util.missingProperty("topicName", "topic_name", reader)
        )
    }

    /**
     * A null model throws here; only a nullSafe() wrapper writes JSON null.
     */
    override fun toJson(writer: JsonWriter, value: InternTopicModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("topic_name")
        stringAdapter.toJson(writer, value.topicName)
        writer.endObject()
    }

    /**
     * 38 is the length of the literal below.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(38, "GeneratedJsonAdapter(InternTopicModel)")
}
