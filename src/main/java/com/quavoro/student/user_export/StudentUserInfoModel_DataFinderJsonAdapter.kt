/*
 * Reads and writes StudentUserInfoModel.DataFinder with Moshi, accepting null or missing values
 * for all five fields. fromJson records each value it sees and clears that field's bit in a mask.
 * A complete object goes through the normal constructor; otherwise a cached reflective
 * default-argument constructor fills in the missing fields.
 */
package com.quavoro.student.user_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StudentUserInfoModel_DataFinderJsonAdapter(moshi: Moshi) :
    JsonAdapter<StudentUserInfoModel.DataFinder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("degree", "graduate_year",
      "oversea", "school", "school_tag")

  /**
   * Declared as nullable, so a JSON null is stored as null instead of raising an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "degree")

  /**
   * Uses the boxed Integer type so graduate_year may be null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "graduateYear")

  @Volatile
  private var constructorRef: Constructor<StudentUserInfoModel.DataFinder>? = null

  override fun fromJson(reader: JsonReader): StudentUserInfoModel.DataFinder {
    var degree: String? = null
    var graduateYear: Int? = null
    var oversea: String? = null
    var school: String? = null
    var schoolTag: String? = null
    // Only bits 0 to 4 are used, one for each property, in the order of the options table.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          degree = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          graduateYear = intAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          oversea = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          school = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          schoolTag = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 4 cleared is ...11100000 in binary, which is -32, so this branch runs only
    // when all five keys were present.
    if (mask0 == -32) {
      return StudentUserInfoModel.DataFinder(
          degree = degree,
          graduateYear = graduateYear,
          oversea = oversea,
          school = school,
          schoolTag = schoolTag
      )
    } else {
      // The five property types come first, then the Int mask and the marker type, matching the
      // synthetic default-argument constructor.
      val localConstructor: Constructor<StudentUserInfoModel.DataFinder> =
          this.constructorRef ?:
          StudentUserInfoModel.DataFinder::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 carries the still-set bits, so if only "school_tag" was missing, bit 4 stays set and
      // schoolTag gets its declared default.
      return localConstructor.newInstance(
          degree,
          graduateYear,
          oversea,
          school,
          schoolTag,
          mask0,
            /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every field, including nulls, as far as the writer's settings allow.
   */
  override fun toJson(writer: JsonWriter, value_: StudentUserInfoModel.DataFinder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("graduate_year")
    intAdapter.toJson(writer, value_.graduateYear)
    writer.name("oversea")
    stringAdapter.toJson(writer, value_.oversea)
    writer.name("school")
    stringAdapter.toJson(writer, value_.school)
    writer.name("school_tag")
    stringAdapter.toJson(writer, value_.schoolTag)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the nested class name and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("StudentUserInfoModel.DataFinder").append(')')
      }
}
