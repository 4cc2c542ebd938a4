/*
 * Converts InternModel objects to and from JSON objects with Moshi, mapping snake_case JSON keys
 * such as "internship_duration" onto the model's properties. fromJson walks the object's keys once
 * and matches each against a fixed options table. It reads each value with one of five delegate
 * adapters and records which properties were seen in a bit mask. When every defaulted property was
 * present it calls the constructor directly; otherwise it passes the mask to Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all nineteen properties back under the same keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields are initialised, to resolve the delegate
 * adapters, so those lookups happen once per adapter instance.
 */
class InternModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InternModel>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson depend on this exact order; inserting a key shifts every later case and its mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "uuid", "name", "internship_duration", "day_per_week", "salary_scope", "city", "is_collect",
      "hope_you", "degree", "is_xz", "hr_username", "address", "job", "is_deliver", "company_uuid",
      "company_name", "is_appointment", "doubleSelectId")

  /**
   * The third argument is a property name that Moshi uses in error messages. This intAdapter also
   * reads isDeliver and isAppointment, and stringAdapter likewise serves every non-null string
   * field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "internUuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCollect")

  /**
   * Although the type is nullable, a JSON null for hope_you is still rejected at case 8 rather
   * than passed through.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hopeYou")

  /**
   * Unlike stringAdapter, a JSON null is accepted here and kept as null, which is why companyUuid
   * and companyName are read without an unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyUuid")

  @Volatile
  private var constructorRef: Constructor<InternModel>? = null

  /**
   * The reader must be positioned at the start of a JSON object; any other token makes beginObject
   * throw.
   */
  override fun fromJson(reader: JsonReader): InternModel {
    // Primitive-typed properties start as 0 or false instead of null because newInstance cannot
    // unbox null into an int or boolean parameter. When the key is missing, the default-argument
    // constructor ignores this placeholder and uses the declared default.
    var id: Int? = 0
    var internUuid: String? = null
    var name: String? = null
    var internshipDuration: String? = null
    var daysPerWeek: String? = null
    var salaryScope: String? = null
    var city: String? = null
    var isCollect: Boolean? = false
    var hopeYou: List<String>? = null
    var degree: String? = null
    var isXz: Boolean? = false
    var hrUsername: String? = null
    var address: String? = null
    var job: String? = null
    var isDeliver: Int? = 0
    var companyUuid: String? = null
    var companyName: String? = null
    var isAppointment: Int? = 0
    var doubleSelectId: String? = null
    // Bit i corresponds to options index i. Starting at -1 sets every bit, meaning "use the
    // default", and each key read clears its bit; for example, reading only "id" leaves mask0 at
    // 0xfffffffe, which is -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value because each
      // branch simply reassigns its variable.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys do not break parsing.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property fails at once, and the error names both the Kotlin
          // property and the JSON key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          internUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internUuid",
              "uuid", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          internshipDuration = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("internshipDuration", "internship_duration", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          daysPerWeek = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("daysPerWeek", "day_per_week", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          salaryScope = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("salaryScope", "salary_scope", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect",
              "is_collect", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          hopeYou = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hopeYou", "hope_you", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree",
              reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          isXz = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isXz", "is_xz",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          hrUsername = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUsername",
              "hr_username", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // address clears no mask bit, so bit 12 stays set after parsing; whether it was present
          // is checked instead by the missingProperty calls when the model is built.
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
              reader)
        }
        13 -> {
          job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          isDeliver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeliver",
              "is_deliver", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // A missing key and an explicit null differ here. An explicit null clears bit 15, so the
          // model gets null, while a missing key leaves the bit set so the declared default
          // applies.
          companyUuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          isAppointment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAppointment",
              "is_appointment", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          doubleSelectId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("doubleSelectId", "doubleSelectId", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // -520192 is -1 with bits 0 to 18 cleared, except bit 12, which address never clears. Reaching
    // this value means all eighteen other keys were present, so no defaults are needed and the
    // direct constructor call is used.
    if (mask0 == -520192) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InternModel(
        id = id as Int,
        internUuid = internUuid as String,
        name = name as String,
        internshipDuration = internshipDuration as String,
        daysPerWeek = daysPerWeek as String,
        salaryScope = salaryScope as String,
        city = city as String,
        isCollect = isCollect as Boolean,
        hopeYou = hopeYou as List<String>,
        degree = degree as String,
        isXz = isXz as Boolean,
        hrUsername = hrUsername as String,
        address = address ?: throw Util.missingProperty("address", "address", reader),
        job = job as String,
        isDeliver = isDeliver as Int,
        companyUuid = companyUuid,
        companyName = companyName,
        isAppointment = isAppointment as Int,
        doubleSelectId = doubleSelectId as String
      )
    } else {
      // The parameter list mirrors the primary constructor's nineteen types, followed by the int
      // mask and the marker type that identify Kotlin's default-argument constructor. Any change
      // to InternModel's constructor parameters must be matched here, or getDeclaredConstructor
      // throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<InternModel> =
          this.constructorRef ?: InternModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the same order as the lookup. mask0 tells the constructor which
      // parameters to replace with defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id,
          internUuid,
          name,
          internshipDuration,
          daysPerWeek,
          salaryScope,
          city,
          isCollect,
          hopeYou,
          degree,
          isXz,
          hrUsername,
          address ?: throw Util.missingProperty("address", "address", reader),
          job,
          isDeliver,
          companyUuid,
          companyName,
          isAppointment,
          doubleSelectId,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in the same key order used for reading. Whether a null companyUuid or
   * companyName produces a JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: InternModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.internUuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("internship_duration")
    stringAdapter.toJson(writer, value_.internshipDuration)
    writer.name("day_per_week")
    stringAdapter.toJson(writer, value_.daysPerWeek)
    writer.name("salary_scope")
    stringAdapter.toJson(writer, value_.salaryScope)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("is_collect")
    booleanAdapter.toJson(writer, value_.isCollect)
    writer.name("hope_you")
    listOfStringAdapter.toJson(writer, value_.hopeYou)
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("is_xz")
    booleanAdapter.toJson(writer, value_.isXz)
    writer.name("hr_username")
    stringAdapter.toJson(writer, value_.hrUsername)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("job")
    stringAdapter.toJson(writer, value_.job)
    writer.name("is_deliver")
    intAdapter.toJson(writer, value_.isDeliver)
    writer.name("company_uuid")
    nullableStringAdapter.toJson(writer, value_.companyUuid)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("is_appointment")
    intAdapter.toJson(writer, value_.isAppointment)
    writer.name("doubleSelectId")
    stringAdapter.toJson(writer, value_.doubleSelectId)
    writer.endObject()
  }

  /**
   * The builder's initial capacity of 33 is exactly the length of the resulting label: 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("InternModel").append(')') }
}
