/*
 * Reads and writes a single major entry, an object with name and ratio strings, as
 * TopicDetailModel.BaikeInfo.Major. Both keys go through the same non-null String adapter, so a
 * JSON null for either one throws. An absent key instead leaves its bit set in the two-bit mask
 * and sends construction through the cached default-argument constructor.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopicDetailModel_BaikeInfo_MajorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicDetailModel.BaikeInfo.Major>() {
  /**
   * Index 0 is name and index 1 is ratio, matching bits 0x1 and 0x2 in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "ratio")

  /**
   * Used for both fields. Neither accepts a null result.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Holds the reflective constructor after the first object with a missing key. It is volatile so
   * the stored value is visible across threads.
   */
  @Volatile
  var constructorRef: Constructor<TopicDetailModel.BaikeInfo.Major>? = null

  /**
   * 54 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TopicDetailModel.BaikeInfo.Major").append(')') }

  override fun fromJson(reader: JsonReader): TopicDetailModel.BaikeInfo.Major {
    reader.beginObject()
    var name: String? = null
    var ratio: String? = null
    // One bit per field, cleared once that field has been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          ratio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both low bits were cleared. For {"name":"x"}, bit 0x2 stays set, mask0 is -3, and
    // ratio gets its declared default through the reflective path.
    if (mask0 == -4) {
      // Every field was present.
      return TopicDetailModel.BaikeInfo.Major(
          name = name as String,
          ratio = ratio as String
      )
    } else {
      // Some fields were missing: the default-argument constructor fills them in from the mask.
      val localConstructor: Constructor<TopicDetailModel.BaikeInfo.Major> = this.constructorRef
          ?: TopicDetailModel.BaikeInfo.Major::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // A missing field is passed as null, and its set bit makes the constructor use the default.
      // The final null fills the marker parameter.
      return localConstructor.newInstance(name, ratio, mask0, null)
    }
  }

  /**
   * Always writes name then ratio, and throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: TopicDetailModel.BaikeInfo.Major?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.endObject()
  }
}
