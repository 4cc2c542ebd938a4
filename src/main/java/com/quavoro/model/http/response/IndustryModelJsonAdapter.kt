/*
 * Reads and writes IndustryModel as a JSON object with three keys, handing the two lists and the
 * string to adapters obtained from moshi. fromJson records in mask0 which keys appeared. It builds
 * the model directly when all three did, and otherwise calls the reflective constructor so that
 * missing keys take IndustryModel's empty defaults.
 */
package com.quavoro.model.http.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryModelJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("intern_class",
      "recommend_intern_class", "recommend_tips")

  /**
   * A parameterized List<InternClas> type is requested so that moshi decodes each element, with
   * its nested Detail entries, as an InternClas.
   */
  private val internClassAdapter: JsonAdapter<List<IndustryModel.InternClas>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IndustryModel.InternClas::class.java), emptySet(), "internClass")

  private val recommendInternClassAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recommendInternClass")

  private val recommendTipsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "recommendTips")

  @Volatile
  private var cachedConstructor: Constructor<IndustryModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(IndustryModel)"

  override fun fromJson(reader: JsonReader): IndustryModel {
    var internClass: List<IndustryModel.InternClas>? = null
    var recommendInternClass: List<String>? = null
    var recommendTips: String? = null
    // Bits 0 to 2 stand for intern_class, recommend_intern_class and recommend_tips; each starts
    // set and is cleared once its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of the three keys fails through Util.unexpectedNull rather than
          // falling back to the empty default, which only a missing key gets.
          internClass = internClassAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "internClass", "intern_class", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          recommendInternClass = recommendInternClassAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("recommendInternClass", "recommend_intern_class", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          recommendTips = recommendTipsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("recommendTips", "recommend_tips", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three bits cleared, mask0 is 0xfffffff8. If only recommend_tips arrives, the mask
    // is 0xfffffffb, bits 0 and 1 stay set, and the branch below runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are present
      return IndustryModel(
          internClass = internClass!!,
          recommendInternClass = recommendInternClass!!,
          recommendTips = recommendTips!!
      )
    } else {
      // Reflective constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IndustryModel> = this.cachedConstructor ?: IndustryModel::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Passing mask 0xfffffffb fills both lists with emptyList() and uses the decoded tips; the
      // trailing null occupies the DefaultConstructorMarker slot in the signature looked up above.
      return localConstructor.newInstance(
          internClass,
          recommendInternClass,
          recommendTips,
          mask0,
          null
      )
    }
  }

  /**
   * A null value fails unless wrapped with nullSafe(); otherwise all three keys are always
   * written, empty lists and strings included, so a round trip through fromJson keeps every value.
   */
  override fun toJson(writer: JsonWriter, value: IndustryModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("intern_class")
    internClassAdapter.toJson(writer, value.internClass)
    writer.name("recommend_intern_class")
    recommendInternClassAdapter.toJson(writer, value.recommendInternClass)
    writer.name("recommend_tips")
    recommendTipsAdapter.toJson(writer, value.recommendTips)
    writer.endObject()
  }
}
