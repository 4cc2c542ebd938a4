/*
 * Converts JSON objects with an info array of arrays and a title string to and from
 * CompanyInfoResponse.Xiaozhao.Schedule. Neither key accepts a JSON null. fromJson clears one mask
 * bit per key it sees. With both keys seen it calls the ordinary constructor; otherwise it
 * reflectively calls the defaults constructor, which is cached after the first lookup. toJson
 * writes both keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CompanyInfoResponse_Xiaozhao_ScheduleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.Xiaozhao.Schedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "title")

  /**
   * The nested parameterized type reads info as a list whose elements are themselves lists of
   * Info.
   */
  private val listAdapter: JsonAdapter<List<List<CompanyInfoResponse.Xiaozhao.Schedule.Info>>> =
      moshi.adapter<List<List<CompanyInfoResponse.Xiaozhao.Schedule.Info>>>(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, CompanyInfoResponse.Xiaozhao.Schedule.Info::class.java)),
      emptySet(), "info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var cachedConstructor: Constructor<CompanyInfoResponse.Xiaozhao.Schedule>? = null

  override fun fromJson(reader: JsonReader): CompanyInfoResponse.Xiaozhao.Schedule {
    reader.beginObject()
    var info: List<List<CompanyInfoResponse.Xiaozhao.Schedule.Info>>? = null
    var title: String? = null
    // Each bit still set marks a defaulted parameter that was absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          info = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // A null title throws here while the key is being read. An absent title is handled
          // instead by the mask below.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. Example: JSON with only title leaves bit 0
    // set, giving 0xfffffffe, so info is passed as null and the constructor substitutes its
    // default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CompanyInfoResponse.Xiaozhao.Schedule(info as List<List<CompanyInfoResponse.Xiaozhao.Schedule.Info>>,
          title as String)
    } else {
      val localConstructor: Constructor<CompanyInfoResponse.Xiaozhao.Schedule> =
          this.cachedConstructor ?: CompanyInfoResponse.Xiaozhao.Schedule::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(info, title, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.Xiaozhao.Schedule?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    listAdapter.toJson(writer, value.info)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * The capacity 59 is 21 characters of prefix, 37 of type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.Xiaozhao.Schedule").append(')')
      }
}
