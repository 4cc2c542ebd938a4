/*
 * Converts OppoUpdateResponse.Result to and from a JSON object with the keys betaVersionCode,
 * fullVersionCode and pkg. fromJson reads the keys in any order into nullable locals and skips
 * unknown keys. It builds the Result only after the object closes, so a missing pkg is reported at
 * that point, while either version code may stay null. toJson writes all three keys in a fixed
 * order. The Moshi instance is used only at construction, to fetch the two field adapters.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OppoUpdateResponse_ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OppoUpdateResponse.Result>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val fieldOptions: JsonReader.Options =
      JsonReader.Options.of("betaVersionCode", "fullVersionCode", "pkg")

  /**
   * This one nullable Long adapter serves both version-code fields.
   */
  private val betaVersionCodeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "betaVersionCode")

  private val pkgAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pkg")

  public override fun fromJson(reader: JsonReader): OppoUpdateResponse.Result {
    var betaVersionCode: Long? = null
    var fullVersionCode: Long? = null
    var pkg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> betaVersionCode = betaVersionCodeAdapter.fromJson(reader)
        1 -> fullVersionCode = betaVersionCodeAdapter.fromJson(reader)
        // An explicit JSON null for pkg fails here straight away, but a null for either version
        // code is kept as null.
        2 -> pkg = pkgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkg", "pkg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If a key repeats, the later value has already overwritten the earlier one by this point.
    return OppoUpdateResponse.Result(
        betaVersionCode = betaVersionCode,
        fullVersionCode = fullVersionCode,
        pkg = pkg ?: throw Util.missingProperty("pkg", "pkg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: OppoUpdateResponse.Result?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("betaVersionCode")
    betaVersionCodeAdapter.toJson(writer, `value_`.betaVersionCode)
    writer.name("fullVersionCode")
    betaVersionCodeAdapter.toJson(writer, `value_`.fullVersionCode)
    writer.name("pkg")
    pkgAdapter.toJson(writer, `value_`.pkg)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the built text: 21 for the prefix, 25 for the type name and 1 for
   * the bracket.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OppoUpdateResponse.Result").append(')') }
}
