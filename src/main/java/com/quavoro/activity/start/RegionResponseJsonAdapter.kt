/*
 * Reads and writes RegionResponse JSON with Moshi, passing the option list and the title to child
 * adapters. fromJson records in a bit mask which of the two keys appeared. It then calls either
 * the primary constructor or a cached default-argument constructor, so absent keys take their
 * declared defaults.
 */
package com.quavoro.activity.start

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionResponse>() {
  /**
   * Order matters: selectName returns 0 for options and 1 for title, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "title")

  private val optionsAdapter: JsonAdapter<List<RegionResponse.OptionsBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RegionResponse.OptionsBean::class.java), emptySet(), "options")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorCache: Constructor<RegionResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): RegionResponse {
    // All bits start set; clearing bit 0 records that options was read, and clearing bit 1 records
    // that title was read.
    var mask0 = -1
    var options: List<RegionResponse.OptionsBean>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws rather than falling back to the empty-list default.
          options = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
              "options", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves exactly bits 0 and 1 clear. With only title present the mask is
    // 0xfffffffd, and the set bit 0 makes the default-argument constructor use an empty list for
    // options.
    return if (mask0 == 0xfffffffc.toInt()) {
      RegionResponse(
        options = options as List<RegionResponse.OptionsBean>,
        title = title as String
      )
    } else {
      // The constructor is looked up once and stored; the trailing null fills the marker parameter
      // that Kotlin adds to default-argument constructors.
      val localConstructor: Constructor<RegionResponse> = this.constructorCache ?:
          RegionResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      localConstructor.newInstance(
          options,
          title,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RegionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RegionResponse").append(')') }
}
