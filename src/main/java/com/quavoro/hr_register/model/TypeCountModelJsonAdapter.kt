/*
 * Converts TypeCountModel to and from a JSON object with four integer keys. Reading matches names
 * against a fixed options table and parses each value with one shared Int adapter. The model is
 * built only after the object closes, so every key is required and non-null, and unknown keys are
 * skipped. Writing emits the four keys in a fixed order.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [TypeCountModel].
 */
@Suppress("DEPRECATION")
class TypeCountModelJsonAdapter(moshi: Moshi) : JsonAdapter<TypeCountModel>() {
  /**
   * Index order must match the when branches in fromJson: 0 is normal, 1 offline, 2 reject, 3
   * save.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("normal", "offline",
      "reject", "save")

  /**
   * One primitive Int adapter is reused for all four fields when reading and writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "normal")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TypeCountModel").append(')') }

  override fun fromJson(reader: JsonReader): TypeCountModel {
    // These nullable locals record which keys were seen; if a key appears twice, the last value
    // wins.
    var normal: Int? = null
    var offline: Int? = null
    var reject: Int? = null
    var save: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> normal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal", "normal",
            reader)
        1 -> offline = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offline", "offline",
            reader)
        2 -> reject = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reject", "reject",
            reader)
        3 -> save = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("save", "save", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its local null, so missingProperty is thrown; for
    // example, {"normal":1} fails at offline.
    return TypeCountModel(
        normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
        offline = offline ?: throw Util.missingProperty("offline", "offline", reader),
        reject = reject ?: throw Util.missingProperty("reject", "reject", reader),
        save = save ?: throw Util.missingProperty("save", "save", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TypeCountModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("normal")
    intAdapter.toJson(writer, value.normal)
    writer.name("offline")
    intAdapter.toJson(writer, value.offline)
    writer.name("reject")
    intAdapter.toJson(writer, value.reject)
    writer.name("save")
    intAdapter.toJson(writer, value.save)
    writer.endObject()
  }
}
