/*
 * Maps SaveInternEntity to and from a JSON object with the keys job_name, degree, job_info, is_xz
 * and job_cate. Four String fields share one delegate and is_xz uses a Boolean delegate. fromJson
 * records each key it reads by clearing a bit in a mask. A complete object goes straight to the
 * constructor, and a partial one goes to the synthetic default constructor, which is looked up
 * once and reused through constructorRef. toJson writes every field, so its output always contains
 * all five keys.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaveInternEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveInternEntity>() {
  /**
   * The index of each key in this list is the branch number in fromJson's when; if a key is
   * reordered or added, both places must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_name", "degree",
      "job_info", "is_xz", "job_cate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jobName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isXz")

  @Volatile
  private var constructorRef: Constructor<SaveInternEntity>? = null

  override fun fromJson(reader: JsonReader): SaveInternEntity {
    var jobName: String? = null
    var degree: String? = null
    var jobInfo: String? = null
    // It starts as false because a missing is_xz is still passed to the primitive boolean slot of
    // the reflective constructor; its set mask bit makes the constructor ignore this value.
    var isXz: Boolean? = false
    var jobCate: String? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          jobName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jobName", "job_name", reader)
          // The five keys own bits 0x1, 0x2, 0x4, 0x8 and 0x10, in the same order as options.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          degree = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("degree", "degree", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          jobInfo = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jobInfo", "job_info", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // A JSON null here throws rather than keeping the placeholder, so an explicit null is
          // treated differently from an absent key.
          isXz = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isXz", "is_xz", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          jobCate = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("jobCate", "job_cate", reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // This path is taken only when all five low bits are clear. Example: if is_xz is missing, the
    // mask is 0xffffffe8; bit 0x8 stays set, so the constructor fills isXz from its default.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SaveInternEntity(
          jobName = jobName!!,
          degree = degree!!,
          jobInfo = jobInfo!!,
          isXz = isXz!!,
          jobCate = jobCate!!
      )
    }
    // The synthetic constructor's parameters are the five fields in declaration order, then the
    // mask as an int, then the marker.
    val localConstructor: Constructor<SaveInternEntity> = this.constructorRef ?:
        SaveInternEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        jobName,
        degree,
        jobInfo,
        isXz,
        jobCate,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SaveInternEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_name")
    stringAdapter.toJson(writer, value.jobName)
    writer.name("degree")
    stringAdapter.toJson(writer, value.degree)
    writer.name("job_info")
    stringAdapter.toJson(writer, value.jobInfo)
    writer.name("is_xz")
    booleanAdapter.toJson(writer, value.isXz)
    writer.name("job_cate")
    stringAdapter.toJson(writer, value.jobCate)
    writer.endObject()
  }

  /**
   * 38 is the exact character count of GeneratedJsonAdapter(SaveInternEntity).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SaveInternEntity").append(')') }
}
