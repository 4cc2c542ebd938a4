/*
 * Converts PostInterruptModel to and from a one-key JSON object whose key is uid, although the
 * Kotlin property is user_id. fromJson reads the value into a nullable local and builds the model
 * after endObject. A missing uid and an explicit null both throw, but with different errors.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostInterruptModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostInterruptModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uid")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user_id")

  override fun toString(): String = "GeneratedJsonAdapter(PostInterruptModel)"

  override fun fromJson(reader: JsonReader): PostInterruptModel {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "uid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key, including user_id itself, is skipped whole, nested values included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostInterruptModel(
        user_id = userId ?: throw Util.missingProperty("user_id", "uid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostInterruptModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    userIdAdapter.toJson(writer, value.user_id)
    writer.endObject()
  }
}
