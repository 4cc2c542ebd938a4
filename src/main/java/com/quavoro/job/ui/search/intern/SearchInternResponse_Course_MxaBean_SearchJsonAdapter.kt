/*
 * Converts the Search object, with its five string keys cities, city, intention, keyword and sort,
 * to and from JSON. Reading walks the object once: it stores each known key through a single
 * nullable string adapter and skips unknown ones. It then builds the object directly, or, if any
 * key was absent, through a reflective defaults constructor cached in constructorRef. Writing
 * reverses this and writes all five names in a fixed order.
 */
package com.quavoro.job.ui.search.intern

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchInternResponse_Course_MxaBean_SearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchInternResponse.Course.MxaBean.Search>() {
  /**
   * The order here fixes, for each key, the selectName result, the when branch and the mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cities", "city", "intention",
      "keyword", "sort")

  /**
   * One adapter serves all five keys; the "cities" argument only names the property in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cities")

  @Volatile
  private var constructorRef: Constructor<SearchInternResponse.Course.MxaBean.Search>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("SearchInternResponse.Course.MxaBean.Search").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchInternResponse.Course.MxaBean.Search {
    var cities: String? = null
    var city: String? = null
    var intention: String? = null
    var keyword: String? = null
    var sort: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key is skipped whatever its type, including nested objects and
          // arrays.
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and the mask does not change because its
          // bit is already clear.
          cities = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          intention = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          keyword = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          sort = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear. If only keyword and sort arrived, the mask is
    // 0xffffffe7, and the defaults path runs for cities, city and intention.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are present.
      SearchInternResponse.Course.MxaBean.Search(
        cities = cities,
        city = city,
        intention = intention,
        keyword = keyword,
        sort = sort
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      val localConstructor: Constructor<SearchInternResponse.Course.MxaBean.Search> =
          this.constructorRef ?: SearchInternResponse.Course.MxaBean.Search::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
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

  override fun toJson(writer: JsonWriter, value: SearchInternResponse.Course.MxaBean.Search?) {
    // A null input throws rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cities")
    stringAdapter.toJson(writer, value.cities)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("intention")
    stringAdapter.toJson(writer, value.intention)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("sort")
    stringAdapter.toJson(writer, value.sort)
    writer.endObject()
  }
}
