/*
 * Converts a live-search entry between its snake_case JSON object and TvLiveSearchModel. fromJson
 * reads the object once and matches each key to an index through options. It keeps each value in a
 * nullable local and records in mask0 which of the three defaulted keys (bright_spot, info_type,
 * target_link) appeared. It then builds the model either with the primary constructor or with the
 * reflective defaults constructor cached in constructorRef. toJson writes every property back
 * under the same keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TvLiveSearchModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvLiveSearchModel>() {
  /**
   * Index order is the contract with the when branches in fromJson: selectName returns 0 for "id"
   * through 11 for "target_link", so reordering or inserting a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "begin_time",
      "end_time", "bright_spot", "company_logo", "heat_tag", "img_url", "state_desc", "state_code",
      "title", "info_type", "target_link")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "brightSpot")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "companyLogo")

  private val heatTagAdapter: JsonAdapter<TvLiveSearchModel.HeatTag> =
      moshi.adapter<TvLiveSearchModel.HeatTag>(TvLiveSearchModel.HeatTag::class.java, emptySet(),
      "heatTag")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "stateCode")

  @Volatile
  private var constructorRef: Constructor<TvLiveSearchModel>? = null

  public override fun fromJson(reader: JsonReader): TvLiveSearchModel {
    var id: Long? = null
    var beginTime: Long? = null
    var endTime: Long? = null
    var brightSpot: List<String>? = null
    var companyLogo: String? = null
    var heatTag: TvLiveSearchModel.HeatTag? = null
    var img: String? = null
    var state: String? = null
    var stateCode: Int? = null
    var title: String? = null
    // Starts at 0 rather than null so it can be passed as a primitive int to the defaults
    // constructor when info_type is absent; the constructor then ignores it because bit 10 of
    // mask0 stays set.
    var infoType: Int? = 0
    var targetLink: String? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected: a later occurrence overwrites the local stored by an
      // earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required property fails here with both its Kotlin and JSON names,
        // distinct from the missingProperty error raised for an absent key.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> beginTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beginTime", "begin_time", reader)
        2 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time", reader)
        3 -> {
          // No null check: brightSpot accepts a JSON null, and the bit is cleared either way, so
          // an explicit null replaces the default instead of counting as absent.
          brightSpot = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> companyLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyLogo",
            "company_logo", reader)
        5 -> heatTag = heatTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heatTag", "heat_tag",
            reader)
        6 -> img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("img", "img_url", reader)
        7 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state_desc",
            reader)
        8 -> stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "state_code",
            reader)
        9 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        10 -> {
          infoType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("infoType", "info_type",
              reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          targetLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetLink",
              "target_link", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
      }
    }
    reader.endObject()
    // All defaulted properties (bits 3, 10 and 11) were present.
    if (mask0 == -3081) {
      // On this path info_type and target_link were both read, and those reads throw on null, so
      // the plain casts below cannot fail.
      return TvLiveSearchModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        beginTime = beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
        brightSpot = brightSpot,
        companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
        heatTag = heatTag ?: throw Util.missingProperty("heatTag", "heat_tag", reader),
        img = img ?: throw Util.missingProperty("img", "img_url", reader),
        state = state ?: throw Util.missingProperty("state", "state_desc", reader),
        stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        infoType = infoType as Int,
        targetLink = targetLink as String
      )
    } else {
      // Let the synthetic defaults constructor fill in the properties that were absent.
      val localConstructor: Constructor<TvLiveSearchModel> = this.constructorRef ?:
          TvLiveSearchModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, List::class.java,
          String::class.java, TvLiveSearchModel.HeatTag::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order: the twelve property values, then mask0,
      // whose still-set bits make the constructor substitute those defaults, then null for the
      // marker slot. Example: with only target_link absent, bit 11 is still set, so the null
      // targetLink passed here is replaced by its default.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
        endTime ?: throw Util.missingProperty("endTime", "end_time", reader),
        brightSpot,
        companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
        heatTag ?: throw Util.missingProperty("heatTag", "heat_tag", reader),
        img ?: throw Util.missingProperty("img", "img_url", reader),
        state ?: throw Util.missingProperty("state", "state_desc", reader),
        stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        infoType,
        targetLink,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all twelve keys unconditionally, including the defaulted ones, in the same order as
   * options; a null value_ is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: TvLiveSearchModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("begin_time")
    longAdapter.toJson(writer, value_.beginTime)
    writer.name("end_time")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("bright_spot")
    listOfStringAdapter.toJson(writer, value_.brightSpot)
    writer.name("company_logo")
    stringAdapter.toJson(writer, value_.companyLogo)
    writer.name("heat_tag")
    heatTagAdapter.toJson(writer, value_.heatTag)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.img)
    writer.name("state_desc")
    stringAdapter.toJson(writer, value_.state)
    writer.name("state_code")
    intAdapter.toJson(writer, value_.stateCode)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("info_type")
    intAdapter.toJson(writer, value_.infoType)
    writer.name("target_link")
    stringAdapter.toJson(writer, value_.targetLink)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 characters for "GeneratedJsonAdapter(", 17 for the model
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TvLiveSearchModel").append(')') }
}
