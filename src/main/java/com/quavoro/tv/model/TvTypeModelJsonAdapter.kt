/*
 * Converts a TV category object with id, name and optional icon between JSON and TvTypeModel.
 * fromJson collects the three values in nullable locals. It throws when id or name is absent or
 * when any present key holds null. toJson always writes all three keys in the same order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TvTypeModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvTypeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): TvTypeModel {
    var id: Int? = null
    var name: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // A null icon is an error, but an absent icon falls back to the empty string when the
        // model is built below.
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
      }
    }
    reader.endObject()
    // The icon default is applied here by the adapter itself, so this type needs no reflective
    // defaults constructor or mask bits.
    return TvTypeModel(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      icon = icon ?: ""
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TvTypeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 for the prefix, 11 for the model name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TvTypeModel").append(')') }
}
