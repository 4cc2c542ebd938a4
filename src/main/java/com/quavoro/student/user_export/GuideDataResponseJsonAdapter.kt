/*
 * Converts GuideDataResponse to and from a JSON object, using one Moshi adapter per property type.
 * fromJson matches each key against a fixed options table and reads the value with the matching
 * adapter. It records in a bit mask which keys were present. When every key was present it calls
 * the primary constructor directly; otherwise it calls the Kotlin default-argument constructor
 * through reflection, so absent properties keep their declared defaults. toJson writes the eleven
 * keys in a fixed order.
 */
package com.quavoro.student.user_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuideDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GuideDataResponse>() {

  /**
   * selectName returns the position of a key in this list, and each numbered branch in fromJson
   * depends on that position. Reordering these names without changing the when branches would put
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_complete", "oversea", "school", "degree", "graduate_time", "major", "intention", "exp_city", "exp_job", "nature", "major_type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "isComplete")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "oversea")

  /**
   * Shared by school, degree, graduate_time, major and nature; it may return null, which those
   * nullable properties accept.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "school")

  private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "expCity")

  /**
   * A separate String adapter for major_type, whose property is non-null, so fromJson rejects a
   * JSON null for that key.
   */
  private val majorTypeAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "majorType")

  /**
   * Caches the reflective constructor lookup; if two threads race here, at worst both look it up,
   * and either result is the same constructor.
   */
  @Volatile
  private var constructorRef : Constructor<GuideDataResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GuideDataResponse"}" + ")"

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun fromJson(reader: JsonReader): GuideDataResponse {
      var isComplete: Boolean? = false

      var oversea: Int? = 0

      var school: String? = null

      var degree: String? = null

      var graduateTime : String? = null

      var major: String? = null

      var intention: Int? = 0

      var expCity: List<String>? = null

      var expJobs: List<String>? = null

      var nature: String? = null

      var majorType : String? = null

      // Each property read from JSON clears its bit; set bits take the constructor default
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys are skipped along with their value, so extra fields in the JSON
                  // do not fail parsing.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // Non-null properties throw on an explicit JSON null rather than quietly taking
                  // the default.
                  isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isComplete", "is_complete", reader)
                  mask = mask and 1.inv()
              }
              1 -> {
                  oversea = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oversea", "oversea", reader)
                  mask = mask and 2.inv()
              }
              2 -> {
                  school = stringAdapter.fromJson(reader)
                  mask = mask and 4.inv()
              }
              3 -> {
                  degree = stringAdapter.fromJson(reader)
                  mask = mask and 8.inv()
              }
              4 -> {
                  graduateTime = stringAdapter.fromJson(reader)
                  mask = mask and 0x10.inv()
              }
              5 -> {
                  major = stringAdapter.fromJson(reader)
                  mask = mask and 0x20.inv()
              }
              6 -> {
                  intention = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intention", "intention", reader)
                  mask = mask and 0x40.inv()
              }
              7 -> {
                  expCity = listAdapter.fromJson(reader)
                  mask = mask and 0x80.inv()
              }
              8 -> {
                  expJobs = listAdapter.fromJson(reader)
                  mask = mask and 0x100.inv()
              }
              9 -> {
                  nature = stringAdapter.fromJson(reader)
                  mask = mask and 0x200.inv()
              }
              10 -> {
                  majorType = majorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("majorType", "major_type", reader)
                  mask = mask and 0x400.inv()
              }
          }
      }
      reader.endObject()
      // 0x7ff covers the eleven JSON bits. For example, a body with every key leaves mask equal to
      // ~0x7ff, while a body missing only major_type leaves bit 0x400 set and goes to the else
      // branch.
      return if (mask == 0x7ff.inv()) {
          GuideDataResponse(
              isComplete!!,
              oversea!!,
              school,
              degree,
              graduateTime,
              major,
              intention!!,
              expCity,
              expJobs,
              nature,
              majorType as String
          )
      } else {
          // Looks up the synthetic constructor, whose parameters are the twelve properties
          // followed by an Int mask and the default-constructor marker.
          val localConstructor = this.constructorRef ?: GuideDataResponse::class.java.getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              List::class.java,
              List::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
          // isCustomMajorType is passed as false, but its bit 0x800 is never cleared, so the
          // constructor applies its default. Values for other set bits are also ignored, which is
          // why majorType may still be null here.
          localConstructor.newInstance(
              isComplete,
              oversea,
              school,
              degree,
              graduateTime,
              major,
              intention,
              expCity,
              expJobs,
              nature,
              majorType,
              false,
              mask,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value: GuideDataResponse?) {
      if (value == null)
          // Top-level nulls are rejected here; wrapping the adapter with nullSafe handles them.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("is_complete")
      booleanAdapter.toJson(writer, value.isComplete)
      writer.name("oversea")
      intAdapter.toJson(writer, value.oversea)
      writer.name("school")
      stringAdapter.toJson(writer, value.school)
      writer.name("degree")
      stringAdapter.toJson(writer, value.degree)
      writer.name("graduate_time")
      stringAdapter.toJson(writer, value.graduateTime)
      writer.name("major")
      stringAdapter.toJson(writer, value.major)
      writer.name("intention")
      intAdapter.toJson(writer, value.intention)
      writer.name("exp_city")
      listAdapter.toJson(writer, value.expCity)
      writer.name("exp_job")
      listAdapter.toJson(writer, value.expJobs)
      writer.name("nature")
      stringAdapter.toJson(writer, value.nature)
      writer.name("major_type")
      // isCustomMajorType is not written.
      majorTypeAdapter.toJson(writer, value.majorType)
      writer.endObject()
  }
}
