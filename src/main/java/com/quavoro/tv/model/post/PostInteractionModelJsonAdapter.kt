/*
 * Maps PostInteractionModel to a JSON object whose keys, act_id and uid, differ from the Kotlin
 * property names actId and userUid. fromJson collects both values while scanning the object in any
 * key order and then builds the model. toJson always emits act_id before uid.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostInteractionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostInteractionModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("act_id", "uid"))

    private val actIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "actId")

    private val userUidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userUid")

    override fun fromJson(reader: JsonReader): PostInteractionModel? {
        reader.beginObject()
        var actId: Long? = null
        var userUid: String? = null

        while (reader.hasNext()) {
            // A result of -1 means the key is neither act_id nor uid. Both the name and its value
            // are then skipped, so the reader is positioned on the next entry.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actId = actIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                // An explicit "uid": null throws unexpectedNull here. An absent uid is caught
                // differently, after the loop, by missingProperty.
                1 -> userUid = userUidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUid", "uid", reader)
            }
        }
        reader.endObject()
        return PostInteractionModel(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            userUid = userUid ?: throw Util.missingProperty("userUid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostInteractionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        actIdAdapter.toJson(writer, value.actId)
        writer.name("uid")
        userUidAdapter.toJson(writer, value.userUid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostInteractionModel)"
}
