/*
 * Converts the ad payload object between JSON and TvSearchAdModel. It reads or writes only the
 * "P_10_16" key, as a list of AdBean, through a delegated list adapter, and skips any other key.
 */
package com.quavoro.tv.model

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TvSearchAdModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvSearchAdModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("P_10_16")

  private val adBeanListAdapter: JsonAdapter<List<AdBean>> =
      moshi.adapter<List<AdBean>>(Types.newParameterizedType(List::class.java, AdBean::class.java), emptySet(),
      "P_10_16")

  public override fun fromJson(reader: JsonReader): TvSearchAdModel {
    var ads: List<AdBean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here, whereas an absent key leaves ads null and it becomes
        // an empty list below, so absence and null are treated differently.
        0 -> ads = adBeanListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("P_10_16", "P_10_16", reader)
      }
    }
    reader.endObject()
    return TvSearchAdModel(
      P_10_16 = ads ?: listOf()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TvSearchAdModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("P_10_16")
    adBeanListAdapter.toJson(writer, value_.P_10_16)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for the model name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TvSearchAdModel").append(')') }
}
