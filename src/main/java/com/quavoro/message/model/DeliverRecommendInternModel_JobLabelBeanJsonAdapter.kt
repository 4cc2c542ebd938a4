/*
 * Converts a job-label object to and from a JSON object with the two boolean keys "is_quick" and
 * "is_ji". fromJson accepts the keys in any order and skips unknown keys. It throws if either key
 * is null or missing. toJson always writes both keys in a fixed order. One boolean adapter from
 * Moshi serves both fields.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliverRecommendInternModel_JobLabelBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliverRecommendInternModel.JobLabelBean>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options = JsonReader.Options.of("is_quick", "is_ji")

    /**
     * This single adapter reads and writes both is_quick and is_ji.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isQuick"
    )

    override fun fromJson(reader: JsonReader): DeliverRecommendInternModel.JobLabelBean {
        var isQuick: Boolean? = null
        var isJi: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options, including names that differ only
            // in case.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, must be
                    // consumed, or the reader would be out of position for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isQuick = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isQuick", "is_quick", reader)
                }
                1 -> {
                    isJi = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isJi", "is_ji", reader)
                }

            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins. If a key is absent, missingProperty is
        // thrown, so {"is_quick":true} fails on is_ji.
        return DeliverRecommendInternModel.JobLabelBean(
            isQuick = isQuick ?: throw Util.missingProperty("isQuick", "is_quick", reader),
            isJi = isJi ?: throw Util.missingProperty("isJi", "is_ji", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliverRecommendInternModel.JobLabelBean?) {
        if (value_ == null) {
            // A null top-level value is rejected here; nullSafe() is what turns it into JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_quick")
        booleanAdapter.toJson(writer, value_.isQuick)
        writer.name("is_ji")
        booleanAdapter.toJson(writer, value_.isJi)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(")
        append("DeliverRecommendInternModel.JobLabelBean")
        append(')')
    }
}
