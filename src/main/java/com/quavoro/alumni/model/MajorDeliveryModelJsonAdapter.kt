/*
 * Converts MajorDeliveryModel to and from JSON with Moshi, reading only the interns, major and
 * school keys and skipping any other key. Names are matched by index through the options table,
 * and each value is decoded by a list or string adapter taken from the Moshi instance. A bit mask
 * records which keys appeared. When all three keys appear, the primary constructor is called
 * directly; otherwise the defaults constructor is looked up by reflection, cached and given the
 * mask, so missing fields take their declared defaults.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MajorDeliveryModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MajorDeliveryModel>() {
  /**
   * The index order here (0 interns, 1 major, 2 school) must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interns", "major", "school")

  private val listAdapter: JsonAdapter<List<MajorDeliveryModel.Intern>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MajorDeliveryModel.Intern::class.java), emptySet(), "interns")

  /**
   * A single string adapter serves both major and school.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "major")

  @Volatile
  private var cachedConstructor: Constructor<MajorDeliveryModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MajorDeliveryModel").append(')') }

  override fun fromJson(reader: JsonReader): MajorDeliveryModel {
    var interns: List<MajorDeliveryModel.Intern>? = null
    var major: String? = null
    var school: String? = null
    // Starts with all bits set, and a set bit means the matching constructor parameter takes its
    // default: bit 0 is interns, bit 1 major and bit 2 school.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // interns
          interns = listAdapter.fromJson(reader) ?: throw unexpectedNull("interns", "interns",
              reader)
          // Clears bit 0; an explicit JSON null is rejected above instead of falling back to the
          // default.
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          // major
          major = stringAdapter.fromJson(reader) ?: throw unexpectedNull("major", "major", reader)
          `mask0` = `mask0` and 0xfffffffd.toInt()
        }
        2 -> {
          // school
          school = stringAdapter.fromJson(reader) ?: throw unexpectedNull("school", "school",
              reader)
          `mask0` = `mask0` and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys, -1 loses bits 0 to 2 and equals 0xfffffff8; if school is missing, the
    // mask is 0xfffffffc and the reflective path runs.
    if (`mask0` == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      return MajorDeliveryModel(
        interns = interns!!,
        major = major!!,
        school = school!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.cachedConstructor ?: MajorDeliveryModel::class.java.getDeclaredConstructor(
        List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // Arguments follow the declared parameters, then the mask, then null for the marker; null
    // fields whose mask bit is set get their defaults.
    return localConstructor.newInstance(
        interns,
        major,
        school,
        `mask0`,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MajorDeliveryModel?) {
    // A null model cannot be written; toJson always emits all three keys in a fixed order, so
    // output carries defaults even when the input lacked those keys.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interns")
    listAdapter.toJson(writer, value_.interns)
    writer.name("major")
    stringAdapter.toJson(writer, value_.major)
    writer.name("school")
    stringAdapter.toJson(writer, value_.school)
    writer.endObject()
  }
}
