/*
 * Converts SxhReportInfo to and from a JSON object with the keys double_select_id, message_id and
 * reported_user_uuid. Writing emits all three keys in that fixed order. Reading accepts the keys
 * in any order and skips unknown ones. The object is built only after the closing brace, once each
 * of the three keys has been seen with a non-null value.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhReportInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SxhReportInfo>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list changes which branch handles each key.
     */
    private val options = JsonReader.Options.of(
        "double_select_id",
        "message_id",
        "reported_user_uuid"
    )
    
    /**
     * Also used for message_id, since both keys are read and written as Long.
     */
    private val doubleSelectIdAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "doubleSelectId")
    private val userUuidAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userUuid")
    
    override fun toJson(writer: JsonWriter, value_: SxhReportInfo?) {
        if (value_ == null) {
            // A null value is refused instead of being written as JSON null; wrap the adapter with
            // nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("double_select_id")
        doubleSelectIdAdapter.toJson(writer, value_.doubleSelectId)
        writer.name("message_id")
        doubleSelectIdAdapter.toJson(writer, value_.messageId)
        writer.name("reported_user_uuid")
        userUuidAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SxhReportInfo {
        reader.beginObject()
        var doubleSelectId: Long? = null
        var messageId: Long? = null
        var userUuid: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not one of the three options; its name and value are
            // skipped so the rest of the object can still be read.
            when (reader.selectName(options)) {
                // A known key holding JSON null fails at once with unexpectedNull; a repeated key
                // overwrites the earlier value.
                0 -> doubleSelectId = doubleSelectIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("doubleSelectId", "double_select_id", reader)
                1 -> messageId = doubleSelectIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                2 -> userUuid = userUuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userUuid", "reported_user_uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A key that never appeared leaves its local null, which fails here with missingProperty;
        // for example, {"message_id":5,"reported_user_uuid":"u"} throws for doubleSelectId.
        return SxhReportInfo(
            doubleSelectId = doubleSelectId ?: throw Util.missingProperty("doubleSelectId", "double_select_id", reader),
            messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "reported_user_uuid", reader)
        )
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(SxhReportInfo)"
}
