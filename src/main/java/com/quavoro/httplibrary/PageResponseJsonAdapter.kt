/*
 * Reads and writes PageResponse<T> as a JSON object with the keys total, next and items. The
 * single type argument given at construction selects the adapter for items, while total and next
 * use fixed Int and String adapters. fromJson matches keys against the prebuilt options, skips
 * unknown keys, and then copies into a fresh PageResponse only the fields that appeared; toJson
 * always writes all three keys.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

public class PageResponseJsonAdapter<T : Any>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<PageResponse<T>>() {
  init {
    // Moshi passes the type arguments of PageResponse here, and exactly one, for T, is accepted;
    // any other count throws IllegalArgumentException.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("total", "next", "items")

  private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total")

  private val nextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "next")

  private val itemsAdapter: JsonAdapter<T?> = moshi.adapter<T?>(types[0], emptySet(), "items")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PageResponse<T> {

    reader.beginObject()

    var total: Int? = null
    var next: String? = null
    var items: T? = null
    // These flags separate an explicit JSON null from an absent key, so only keys that appeared
    // overwrite the defaults.
    var setNext: Boolean = false
    var setItems: Boolean = false

    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 total, 1 next, 2 items), or -1 for any
      // other key, whose name and value are then skipped.
      when (reader.selectName(options)) {
        // An explicit null for total throws, whereas next and items accept null.
        0 -> total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        1 -> {

          next = nextAdapter.fromJson(reader)
          setNext = true
        }
        2 -> {

          items = itemsAdapter.fromJson(reader)
          setItems = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    var result = PageResponse<T>()
    return result.apply {
        // An absent total leaves the default of 0 in place.
        this.total = total ?: this.total
        if (setNext) {
            this.next = next
        }
        if (setItems) {
            this.items = items
        } }
  }

  public override fun toJson(writer: JsonWriter, value_: PageResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.name("next")
    nextAdapter.toJson(writer, value_.next)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
