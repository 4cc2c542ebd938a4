/*
 * Converts SxhSpeakCheck to and from a JSON object with the two keys double_select_id and
 * user_uuid. Reading takes the keys in any order and ignores other keys. Both keys must be present
 * and non-null before the value is constructed.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhSpeakCheckJsonAdapter(moshi: Moshi) : JsonAdapter<SxhSpeakCheck>() {
    /**
     * selectName returns the index in this list: 0 for double_select_id and 1 for user_uuid.
     */
    private val options = JsonReader.Options.of(
        "double_select_id",
        "user_uuid"
    )
    
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "doubleSelectId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userUuid")
    
    override fun toJson(writer: JsonWriter, value_: SxhSpeakCheck?) {
        // Null is refused rather than written; wrap the adapter with nullSafe() to permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("double_select_id")
        longAdapter.toJson(writer, value_.doubleSelectId)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SxhSpeakCheck {
        reader.beginObject()
        var doubleSelectId: Long? = null
        var userUuid: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped. A known key holding JSON null throws
            // unexpectedNull immediately, and a repeated key overwrites its earlier value.
            when (reader.selectName(options)) {
                0 -> doubleSelectId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("doubleSelectId", "double_select_id", reader)
                1 -> userUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A key absent from the object throws missingProperty here; for example, {"user_uuid":"a"}
        // fails on doubleSelectId.
        return SxhSpeakCheck(
            doubleSelectId = doubleSelectId ?: throw Util.missingProperty("doubleSelectId", "double_select_id", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        )
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(SxhSpeakCheck)"
}
