/*
 * Converts PostOperateInteractionModel to and from a JSON object with three required keys. It uses
 * primitive Long and Int adapters for act_id and state and a String adapter for uid. fromJson
 * fills three nullable locals in whatever order the keys arrive, skips unrelated keys, and
 * constructs the model only after the object is closed. toJson writes act_id, state and uid in
 * that order.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostOperateInteractionModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostOperateInteractionModel>() {

    /**
     * selectName returns the index into this list, so act_id is 0, state is 1 and uid is 2,
     * matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("act_id", "state", "uid"))

    private val actIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "actId")

    private val stateAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "state")

    private val uidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun fromJson(reader: JsonReader): PostOperateInteractionModel? {
        reader.beginObject()
        var actId: Long? = null
        var state: Int? = null
        var uid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actId = actIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actId", "act_id", reader)
                1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                2 -> uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
            }
        }
        reader.endObject()

        // For example, {"uid":"u","act_id":3,"x":[1],"state":2} yields actId 3, state 2 and uid u,
        // with x skipped. If state is dropped from the input, missingProperty throws here.
        return PostOperateInteractionModel(
            actId = actId ?: throw Util.missingProperty("actId", "act_id", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PostOperateInteractionModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        actIdAdapter.toJson(writer, value.actId)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("uid")
        uidAdapter.toJson(writer, value.uid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostOperateInteractionModel)"
}
