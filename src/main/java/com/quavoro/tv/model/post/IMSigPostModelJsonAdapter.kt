/*
 * Reads and writes IMSigPostModel as a JSON object with the keys act_id and user_id, using a
 * primitive Long adapter for tvId and a String adapter for user_id. Each key is parsed into a
 * nullable local, and the model is constructed only after endObject, so both keys are required.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMSigPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<IMSigPostModel>() {

    /**
     * The when branches below rely on this index order: act_id is 0 and user_id is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("act_id", "user_id"))

    private val tvIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "tvId")

    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user_id")

    override fun fromJson(reader: JsonReader): IMSigPostModel? {
        reader.beginObject()
        var tvId: Long? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value for act_id is rejected rather than stored.
                0 -> tvId = tvIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tvId", "act_id", reader)
                1 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
            }
        }
        // Missing keys surface here. For {"act_id": 7}, the loop ends with userId still null, and
        // missingProperty throws naming user_id.
        reader.endObject()
        return IMSigPostModel(
            tvId = tvId ?: throw Util.missingProperty("tvId", "act_id", reader),
            user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IMSigPostModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("act_id")
        tvIdAdapter.toJson(writer, value.tvId)
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.user_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IMSigPostModel)"
}
