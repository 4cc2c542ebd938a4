/*
 * Converts SaveInternEntity to and from a JSON object keyed job_name, degree, job_info, is_xz and
 * job_cate. fromJson works like the IdentityEntity adapter: it takes keys in any order, skips
 * unknown keys and rejects JSON null. A five-bit mask then decides between the direct constructor
 * and the reflective Kotlin defaults constructor. toJson always writes all five keys.
 */
package com.quavoro.hr.user.model.entity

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
   * The index order must match the when branches in fromJson, from 0 for job_name through 4 for
   * job_cate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("job_name", "degree",
      "job_info", "is_xz", "job_cate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "jobName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isXz")

  /**
   * Cached after the first object that is missing a key. A race between threads only repeats the
   * reflective lookup.
   */
  @Volatile
  private var constructorCache: Constructor<SaveInternEntity>? = null

  override fun fromJson(reader: JsonReader): SaveInternEntity {
    var jobName: String? = null
    var degree: String? = null
    var jobInfo: String? = null
    // Using false rather than null keeps the primitive boolean parameter of the reflective
    // constructor non-null when is_xz is absent.
    var isXz: Boolean? = false
    var jobCate: String? = null
    // Bits 0 to 4 follow the key order. A cleared bit marks a value read from JSON, and a set bit
    // tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          jobName = stringAdapter.fromJson(reader)
          if (jobName == null) {
            throw Util.unexpectedNull("jobName", "job_name", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          degree = stringAdapter.fromJson(reader)
          if (degree == null) {
            throw Util.unexpectedNull("degree", "degree", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          jobInfo = stringAdapter.fromJson(reader)
          if (jobInfo == null) {
            throw Util.unexpectedNull("jobInfo", "job_info", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          isXz = booleanAdapter.fromJson(reader)
          if (isXz == null) {
            throw Util.unexpectedNull("isXz", "is_xz", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          jobCate = stringAdapter.fromJson(reader)
          if (jobCate == null) {
            throw Util.unexpectedNull("jobCate", "job_cate", reader)
          }
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // Example: an object with only job_name and is_xz leaves mask 0xFFFFFFF6, with bits 1, 2 and 4
    // still set. This test fails, so degree, jobInfo and jobCate become empty strings.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SaveInternEntity(
          jobName = jobName!!,
          degree = degree!!,
          jobInfo = jobInfo!!,
          isXz = isXz!!,
          jobCate = jobCate!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SaveInternEntity> = this.constructorCache ?: SaveInternEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorCache = it}
      return localConstructor.newInstance(jobName, degree, jobInfo, isXz, jobCate, mask0,
          null)
    }
  }

  /**
   * Writes every field, defaults included, so the output always has all five keys. A null value
   * throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SaveInternEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_name")
    stringAdapter.toJson(writer, value_.jobName)
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("job_info")
    stringAdapter.toJson(writer, value_.jobInfo)
    writer.name("is_xz")
    booleanAdapter.toJson(writer, value_.isXz)
    writer.name("job_cate")
    stringAdapter.toJson(writer, value_.jobCate)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SaveInternEntity").append(')') }
}
