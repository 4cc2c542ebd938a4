/*
 * Converts IMSigPostModel to and from a JSON object whose one key is user_id. fromJson scans the
 * object's names, keeps the string under user_id and skips any other key with its value, and
 * toJson writes that single key.
 */
package com.dramevan.im

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMSigPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<IMSigPostModel>() {

    /**
     * selectName gives 0 for user_id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): IMSigPostModel? {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null user_id throws here, and if the key repeats, the last value wins.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without user_id, such as {}, throws once it has been fully read.
        return IMSigPostModel(userId = userId ?: throw Util.missingProperty("userId", "user_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: IMSigPostModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IMSigPostModel)"
}
