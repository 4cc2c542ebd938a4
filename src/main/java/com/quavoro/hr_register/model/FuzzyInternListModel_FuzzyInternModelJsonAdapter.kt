/*
 * Converts a FuzzyInternListModel.FuzzyInternModel to and from a JSON object with an integer "id"
 * and a string "name". Both keys are required. An absent key fails after the object is read, and a
 * null value fails as soon as it is read. Unlike the other adapters, it keeps no mask or
 * reflective constructor, because the constructor is always called with both values.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuzzyInternListModel_FuzzyInternModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FuzzyInternListModel.FuzzyInternModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Typed as the boxed Int, so a JSON null would arrive as null and be caught by the elvis check.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): FuzzyInternListModel.FuzzyInternModel {
    reader.beginObject()

    var id: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
      }
    }
    reader.endObject()
    // The missing-property checks run only after endObject, so a key may appear in any order or
    // more than once; the last value wins.
    return FuzzyInternListModel.FuzzyInternModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, model: FuzzyInternListModel.FuzzyInternModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The "id" key is filled from idAlt and "name" from nameAlt, not from the properties that
    // fromJson sets by name.
    intAdapter.toJson(writer, model.idAlt)
    writer.name("name")
    stringAdapter.toJson(writer, model.nameAlt)
    writer.endObject()
  }

  /**
   * 59 is the exact length of "GeneratedJsonAdapter(FuzzyInternListModel.FuzzyInternModel)".
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("FuzzyInternListModel.FuzzyInternModel").append(')')
  }
}
