/*
 * Converts FilterModel.Clas to and from a JSON object with keys data, desc and key, where data is
 * a list of strings. fromJson accepts the keys in any order, skips unknown ones and throws if any
 * of the three is null or absent; toJson emits them in the order data, desc, key.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FilterModel_ClasJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterModel.Clas>() {
  /**
   * Positions fix the selectName results: data is 0, desc 1, key 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "desc", "key")

  private val dataListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dataList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  public override fun fromJson(reader: JsonReader): FilterModel.Clas {
    var dataList: List<String>? = null
    var desc: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null data value fails here, while an empty array is accepted and yields an empty
          // list.
          dataList = dataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataList",
              "data", reader)
        }
        1 -> {
          desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
        }
        2 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed first because selectName leaves an unmatched name unread.
          reader.skipValue()
        }
      }
    }
    // Only after the object closes are missing keys reported, naming both the property and its
    // JSON key.
    reader.endObject()
    return FilterModel.Clas(
        dataList = dataList ?: throw Util.missingProperty("dataList", "data", reader),
        desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: FilterModel.Clas?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataListAdapter.toJson(writer, `value`.dataList)
    writer.name("desc")
    stringAdapter.toJson(writer, `value`.desc)
    writer.name("key")
    stringAdapter.toJson(writer, `value`.key)
    writer.endObject()
  }

  /**
   * Capacity 38 equals 21 prefix characters, 16 for FilterModel.Clas and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FilterModel.Clas").append(')') }
}
