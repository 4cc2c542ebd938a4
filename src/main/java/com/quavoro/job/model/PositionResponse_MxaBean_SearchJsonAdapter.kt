/*
 * Converts the JSON object with the string keys cities, city, intention, keyword and sort to and
 * from PositionResponse.MxaBean.Search. fromJson reads every value with one shared nullable String
 * adapter and clears the matching bit of a five-bit mask. A complete object goes to the plain
 * constructor. An object missing any key goes to a synthetic defaults constructor, which is looked
 * up once and cached. toJson writes the keys back in the same order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_MxaBean_SearchJsonAdapter(moshi: Moshi) :
        JsonAdapter<PositionResponse.MxaBean.Search>() {
  /**
   * Index n in this list is the branch number in fromJson and the bit it clears, so adding or
   * reordering names means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cities", "city", "intention",
      "keyword", "sort")

  /**
   * A single adapter serves all five properties, because each is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cities")

  @Volatile
  private var constructorRef: Constructor<PositionResponse.MxaBean.Search>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(PositionResponse.MxaBean.Search)") }

  override fun fromJson(reader: JsonReader): PositionResponse.MxaBean.Search {
    var cities: String? = null
    var city: String? = null
    var intention: String? = null
    var keyword: String? = null
    var sort: String? = null
    // A bit left set after the loop marks an absent key. An explicit JSON null still clears its
    // bit and keeps null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        cities = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        city = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        intention = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        keyword = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        sort = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0xffffffef.toInt()
      }
      }
    }
    reader.endObject()
    // Example: only city and keyword present clears bits 1 and 3, leaving 0xfffffff5. That value
    // misses this test, so cities, intention and sort take their class defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present, invoke the constructor.
      return PositionResponse.MxaBean.Search(
        cities,
        city,
        intention,
        keyword,
        sort
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PositionResponse.MxaBean.Search> =
          this.constructorRef ?:
          PositionResponse.MxaBean.Search::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor reads the mask to decide which of the five values to replace
      // with defaults. The final null stands in for the marker argument.
      return localConstructor.newInstance(
        cities,
        city,
        intention,
        keyword,
        sort,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PositionResponse.MxaBean.Search?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All five names are emitted in fixed order. Null values are written or dropped according to
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("cities")
    nullableStringAdapter.toJson(writer, value_.cities)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("intention")
    nullableStringAdapter.toJson(writer, value_.intention)
    writer.name("keyword")
    nullableStringAdapter.toJson(writer, value_.keyword)
    writer.name("sort")
    nullableStringAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
