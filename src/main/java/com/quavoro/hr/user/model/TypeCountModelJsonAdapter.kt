/*
 * Converts TypeCountModel to and from a JSON object with four integer keys, normal, offline,
 * reject and save, sharing one Int adapter. The class declares no defaults, so fromJson needs no
 * mask or reflective constructor. It gathers the four values in nullable locals and constructs the
 * model after the object closes, throwing if any key is absent. toJson writes the keys in that
 * same order.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TypeCountModelJsonAdapter(moshi: Moshi) : JsonAdapter<TypeCountModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("normal", "offline", "reject",
      "save")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "normal")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TypeCountModel").append(')') }

  override fun fromJson(reader: JsonReader): TypeCountModel {
    var normal: Int? = null
    var offline: Int? = null
    var reject: Int? = null
    var `save`: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 3 follow the order of the names in options; -1 marks any other key.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected here with unexpectedNull, separately from the missingProperty
          // error raised for an absent key.
          normal = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("normal", "normal", reader)
        }
        1 -> {
          offline = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("offline", "offline", reader)
        }
        2 -> {
          reject = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("reject", "reject", reader)
        }
        3 -> {
          `save` = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("save", "save", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"normal":1,"offline":0,"reject":2} ends with save still null, so missingProperty
    // for save is thrown and no model is built.
    return TypeCountModel(
        normal = normal
            ?: throw Util.missingProperty("normal", "normal", reader),
        offline = offline
            ?: throw Util.missingProperty("offline", "offline", reader),
        reject = reject
            ?: throw Util.missingProperty("reject", "reject", reader),
        `save` = `save`
            ?: throw Util.missingProperty("save", "save", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TypeCountModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("normal")
    intAdapter.toJson(writer, value_.normal)
    writer.name("offline")
    intAdapter.toJson(writer, value_.offline)
    writer.name("reject")
    intAdapter.toJson(writer, value_.reject)
    writer.name("save")
    intAdapter.toJson(writer, value_.save)
    writer.endObject()
  }
}
