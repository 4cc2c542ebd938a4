/*
 * Converts LikeRequest to and from a JSON object holding two strings, target_uuid and stype.
 * Reading collects both into locals while skipping any other key, then requires both before
 * constructing the object. Writing always emits both keys, target_uuid first.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LikeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LikeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target_uuid", "stype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "targetUuid")

    /**
     * 33 = 21 for the prefix + 11 for the class name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LikeRequest").append(')') }

    public override fun fromJson(reader: JsonReader): LikeRequest {
        var targetUuid: String? = null
        var stype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; if a key repeats, its last value is the one kept.
            when (reader.selectName(options)) {
                0 -> targetUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetUuid", "target_uuid", reader)
                1 -> stype = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stype", "stype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the unknown key's value unread; skipValue drops
                    // the whole value, nested objects or arrays included, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LikeRequest(
            targetUuid = targetUuid ?: throw Util.missingProperty("targetUuid", "target_uuid", reader),
            stype = stype ?: throw Util.missingProperty("stype", "stype", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LikeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_uuid")
        stringAdapter.toJson(writer, value_.targetUuid)
        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)
        writer.endObject()
    }
}
