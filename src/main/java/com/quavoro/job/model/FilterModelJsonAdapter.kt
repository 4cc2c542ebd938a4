/*
 * Converts FilterModel to and from a JSON object with keys class, desc, key and not_contain. Lists
 * go through parameterized adapters obtained from Moshi, and the list of FilterModel.Clas elements
 * relies on whatever adapter Moshi resolves for that nested type. fromJson collects values into
 * nullable locals in any key order and fails if one is null or absent; toJson writes all four keys
 * in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FilterModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterModel>() {
  /**
   * Index positions here must match the when branches in fromJson: class is 0 and not_contain is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class", "desc", "key",
      "not_contain")

  private val listClassAdapter: JsonAdapter<List<FilterModel.Clas>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterModel.Clas::class.java),
      emptySet(), "listClass")

  /**
   * One String adapter serves both desc and key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val notContainAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "notContain")

  public override fun fromJson(reader: JsonReader): FilterModel {
    var listClass: List<FilterModel.Clas>? = null
    var desc: String? = null
    var key: String? = null
    var notContain: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Given {"key":"k","extra":1,"desc":"d"}, this returns 2, -1 and 1; extra is skipped, and
      // with class and not_contain absent the build below throws.
      when (reader.selectName(options)) {
        0 -> {
          listClass = listClassAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listClass",
              "class", reader)
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
        }
        2 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        3 -> {
          notContain = notContainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notContain",
              "not_contain", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects and arrays included, so the next loop
          // turn starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterModel(
        listClass = listClass ?: throw Util.missingProperty("listClass", "class", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        notContain = notContain ?: throw Util.missingProperty("notContain", "not_contain", reader)
    )
  }

  /**
   * A null value throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value`: FilterModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class")
    listClassAdapter.toJson(writer, `value`.listClass)
    writer.name("desc")
    stringAdapter.toJson(writer, `value`.desc)
    writer.name("key")
    stringAdapter.toJson(writer, `value`.key)
    writer.name("not_contain")
    notContainAdapter.toJson(writer, `value`.notContain)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FilterModel").append(')') }
}
