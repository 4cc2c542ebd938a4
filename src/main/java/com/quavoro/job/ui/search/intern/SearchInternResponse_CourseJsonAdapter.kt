/*
 * Converts the Course object to and from a JSON object with four string keys, using Moshi's
 * streaming reader and writer. fromJson reads keys in any order through the options table and one
 * shared nullable string adapter, and records in a bitmask which keys it has seen. It then calls
 * the plain constructor if all four keys arrived, or otherwise a cached reflective defaults
 * constructor. toJson writes the four names back in a fixed order.
 */
package com.quavoro.job.ui.search.intern

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchInternResponse_CourseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchInternResponse.Course>() {
  /**
   * selectName returns the position of a name in this list, so the order must match the when
   * branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paperwork", "pic_url",
      "connect_app", "mxa_data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paperwork")

  @Volatile
  private var constructorRef: Constructor<SearchInternResponse.Course>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SearchInternResponse.Course").append(')')
  }

  override fun fromJson(reader: JsonReader): SearchInternResponse.Course {
    var paperwork: String? = null
    var picUrl: String? = null
    var connectApp: String? = null
    var mxaData: String? = null
    // Starts with every bit set, and each key read clears its own bit (paperwork bit 0 to mxa_data
    // bit 3). A bit still set means that parameter takes its default; a JSON null still clears the
    // bit, so the null replaces the default.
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
          paperwork = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          picUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          connectApp = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          mxaData = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
      }
    }
    reader.endObject()
    // For example, a body with only paperwork and pic_url leaves 0xfffffffc, which fails this
    // test, so connectApp and mxaData get their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present.
      SearchInternResponse.Course(
        paperwork = paperwork,
        picUrl = picUrl,
        connectApp = connectApp,
        mxaData = mxaData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST", "RedundantCast")
      val localConstructor: Constructor<SearchInternResponse.Course> =
          this.constructorRef ?: SearchInternResponse.Course::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          paperwork,
          picUrl,
          connectApp,
          mxaData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchInternResponse.Course?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paperwork")
    stringAdapter.toJson(writer, value.paperwork)
    writer.name("pic_url")
    stringAdapter.toJson(writer, value.picUrl)
    writer.name("connect_app")
    stringAdapter.toJson(writer, value.connectApp)
    writer.name("mxa_data")
    stringAdapter.toJson(writer, value.mxaData)
    writer.endObject()
  }
}
