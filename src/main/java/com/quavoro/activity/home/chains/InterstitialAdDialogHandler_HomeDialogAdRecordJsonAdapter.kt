/*
 * Reads and writes HomeDialogAdRecord as a JSON object whose short keys "d" and "s" hold date and
 * ads. Each value goes through an adapter taken from the Moshi instance at construction. fromJson
 * accepts the two keys in any order and rejects explicit nulls or absent keys, while toJson always
 * writes both keys.
 */
package com.quavoro.activity.home.chains

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterstitialAdDialogHandler_HomeDialogAdRecordJsonAdapter(moshi: com.squareup.moshi.Moshi) :
  com.squareup.moshi.JsonAdapter<InterstitialAdDialogHandler.HomeDialogAdRecord>() {
  /**
   * Index order matters: selectName returns 0 for "d" and 1 for "s", which match the when branches
   * in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("d",
      "s")

  private val dateAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val adsAdapter: com.squareup.moshi.JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "ads")

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("InterstitialAdDialogHandler.HomeDialogAdRecord").append(')')
    }

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): InterstitialAdDialogHandler.HomeDialogAdRecord {
    var date: String? = null
    var ads: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, so extra fields are
      // tolerated; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "d", reader)
        }
        1 -> {
          ads = adsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "s", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"d":"x"} with no "s", ads is still null here, so missingProperty reports the absent "s"
    // key and no record is built.
    return InterstitialAdDialogHandler.HomeDialogAdRecord(
        date = date ?: throw Util.missingProperty("date", "d", reader),
        ads = ads ?: throw Util.missingProperty("ads", "s", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: InterstitialAdDialogHandler.HomeDialogAdRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("d")
    dateAdapter.toJson(writer, value_.date)
    writer.name("s")
    adsAdapter.toJson(writer, value_.ads)
    writer.endObject()
  }
}
