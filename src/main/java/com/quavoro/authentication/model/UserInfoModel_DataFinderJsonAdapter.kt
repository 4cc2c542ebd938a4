/*
 * Converts UserInfoModel.DataFinder to and from a five-key JSON object, using Moshi. fromJson
 * stores each known key's value and clears a mask bit for it. If all five keys appeared, it calls
 * the constructor directly; otherwise it uses a cached reflective constructor that receives the
 * mask, so absent properties take their defaults. toJson writes all five keys, mostly from the
 * Alias properties.
 */
package com.quavoro.authentication.model

import com.quavoro.authentication.model.UserInfoModel.DataFinder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserInfoModel_DataFinderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataFinder>() {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  /**
   * Boxed Int adapter, so a JSON null for graduate_year is kept as null rather than rejected.
   */
  private val intAdapter: JsonAdapter<Int?>

  init {
    val options = JsonReader.Options.of("degree", "graduate_year", "oversea", "school",
        "school_tag")
    this.options = options
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "degree")
    this.stringAdapter = stringAdapter
    val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "graduateYear")
    this.intAdapter = intAdapter
  }

  @Volatile
  private var constructorRef: Constructor<DataFinder>? = null

  override fun fromJson(reader: JsonReader): DataFinder {
    // Every bit starts set. A bit still set after the loop marks a key missing from the JSON.
    var mask0 = -1
    reader.beginObject()
    var degree: String? = null
    var graduateYear: Int? = null
    var oversea: String? = null
    var school: String? = null
    var school_tag: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          degree = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          graduateYear = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          oversea = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          school = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          school_tag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Only the five low bits are cleared in this value. Example: JSON holding degree and school
    // clears bits 0 and 3, giving 0xfffffff6, which takes the reflective path.
    if (mask0 == 0xffffffe0.toInt()) {
      return DataFinder(
          degree = degree,
          graduateYear = graduateYear,
          oversea = oversea,
          school = school,
          school_tag = school_tag
      )
    }
    // Stored in constructorRef for later calls. The five property types, the int mask and the
    // marker must match the declared constructor exactly.
    val localConstructor: Constructor<DataFinder> = this.constructorRef ?:
        DataFinder::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return localConstructor.newInstance(
        degree,
        graduateYear,
        oversea,
        school,
        school_tag,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataFinder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("degree")
    // Values come from the Alias properties (all except oversea) rather than from what fromJson
    // filled, so the output follows whatever those properties return.
    stringAdapter.toJson(writer, value_.degreeAlias)
    writer.name("graduate_year")
    intAdapter.toJson(writer, value_.graduateYearAlias)
    writer.name("oversea")
    stringAdapter.toJson(writer, value_.oversea)
    writer.name("school")
    stringAdapter.toJson(writer, value_.schoolAlias)
    writer.name("school_tag")
    stringAdapter.toJson(writer, value_.schoolTagAlias)
    writer.endObject()
  }

  /**
   * 46 matches the length of the resulting text and serves as the builder's capacity.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UserInfoModel.DataFinder").append(')')
  }
}
