/*
 * Converts ReportRequest to and from a JSON object of three strings, target_uuid, cont and stype.
 * fromJson fills a local for each recognised key as the keys stream past and skips unrecognised
 * ones. After the closing brace it insists that all three were seen. toJson mirrors this by always
 * writing all three in that order, and a single String adapter handles every value.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReportRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target_uuid", "cont", "stype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "targetUuid")

    /**
     * 35 = 21 prefix characters + 13 for the class name + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ReportRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ReportRequest {
        var targetUuid: String? = null
        var cont: String? = null
        var stype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetUuid", "target_uuid", reader)
                1 -> cont = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cont", "cont", reader)
                2 -> stype = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stype", "stype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in written order, so an object with only stype reports target_uuid
        // as the missing property, not cont.
        return ReportRequest(
            targetUuid = targetUuid ?: throw Util.missingProperty("targetUuid", "target_uuid", reader),
            cont = cont ?: throw Util.missingProperty("cont", "cont", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReportRequest?) {
        // A null report cannot be written as JSON null here; callers that need that must use the
        // nullSafe wrapper the message points to.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_uuid")
        stringAdapter.toJson(writer, value_.targetUuid)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)
        writer.endObject()
    }
}
