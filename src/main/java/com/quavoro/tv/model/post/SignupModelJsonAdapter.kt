/*
 * Converts SignupModel to and from a JSON object whose act_id key carries id as a Long and whose
 * act_type key carries type as an Int. Both keys are required when reading and are always written.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignupModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignupModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("act_id", "act_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(SignupModel)"

  override fun fromJson(reader: JsonReader): SignupModel {
    var id: Long? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 is act_id and 1 is act_type. A
      // repeated key overwrites the earlier value, and -1 drops an unknown key together with its
      // value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "act_id", reader)
        1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "act_type", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails above with unexpectedNull, while an absent key fails here with
    // missingProperty. For example, {"act_id":7,"x":1} skips x and then throws here for act_type.
    return SignupModel(
        id = id ?: throw Util.missingProperty("id", "act_id", reader),
        type = type ?: throw Util.missingProperty("type", "act_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignupModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("act_id")
    longAdapter.toJson(writer, value_.id)
    writer.name("act_type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
