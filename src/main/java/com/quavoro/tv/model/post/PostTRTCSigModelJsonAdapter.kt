/*
 * Converts PostTRTCSigModel to and from a JSON object that holds one string under user_id, the
 * same name as the property. fromJson keeps the value in a nullable local and builds the model
 * once endObject passes. A missing user_id throws missingProperty, and an explicit null throws
 * unexpectedNull.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostTRTCSigModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTRTCSigModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  override fun toString(): String = "GeneratedJsonAdapter(PostTRTCSigModel)"

  override fun fromJson(reader: JsonReader): PostTRTCSigModel {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If user_id appears more than once, the last value wins.
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole unknown value, including nested objects or arrays, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTRTCSigModel(
        user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostTRTCSigModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value.user_id)
    writer.endObject()
  }
}
