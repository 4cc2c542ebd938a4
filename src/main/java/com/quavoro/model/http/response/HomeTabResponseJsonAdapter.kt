/*
 * Converts a JSON object to a HomeTabResponse and back, reading all three ad-list keys through one
 * shared list adapter. fromJson walks the object's names and stores each list in a nullable local,
 * skipping unknown keys. It builds the response only after endObject, and it fails if any key was
 * absent or held null. toJson writes the three keys in a fixed order.
 */
package com.quavoro.model.http.response

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeTabResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTabResponse>() {
  /**
   * The index of each name here is what selectName returns, so this order must match the 0, 1 and
   * 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("P_50_6", "P_40_17", "P_60_1")

  /**
   * One adapter serves all three fields because they share the List<AdBean> type.
   */
  private val listOfAdBeanAdapter: JsonAdapter<List<AdBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdBean::class.java), emptySet(),
      "p_50_6")

  override fun fromJson(reader: JsonReader): HomeTabResponse {
    var p_50_6: List<AdBean>? = null
    var p_40_17: List<AdBean>? = null
    var p_60_1: List<AdBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> p_50_6 = listOfAdBeanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("p_50_6", "P_50_6", reader)
        1 -> p_40_17 = listOfAdBeanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("P_40_17", "P_40_17", reader)
        2 -> p_60_1 = listOfAdBeanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("P_60_1", "P_60_1", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, so building the response throws here,
    // after the whole object has been consumed.
    return HomeTabResponse(
        p_50_6 = p_50_6 ?: throw Util.missingProperty("p_50_6", "P_50_6", reader),
        P_40_17 = p_40_17 ?: throw Util.missingProperty("P_40_17", "P_40_17", reader),
        P_60_1 = p_60_1 ?: throw Util.missingProperty("P_60_1", "P_60_1", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeTabResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("P_50_6")
    listOfAdBeanAdapter.toJson(writer, value_.p_50_6)
    writer.name("P_40_17")
    listOfAdBeanAdapter.toJson(writer, value_.P_40_17)
    writer.name("P_60_1")
    listOfAdBeanAdapter.toJson(writer, value_.P_60_1)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HomeTabResponse").append(')') }
}
