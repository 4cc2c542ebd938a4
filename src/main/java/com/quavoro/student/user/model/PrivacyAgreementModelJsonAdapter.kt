/*
 * Converts PrivacyAgreementModel to and from a JSON object whose keys protocolName, protocolUrl
 * and telecom are all required non-null strings. fromJson matches each key by index against
 * options, reads every value through the one shared stringAdapter, and builds the model only after
 * the object is closed. toJson writes the same three keys in a fixed order.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrivacyAgreementModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacyAgreementModel>() {
  /**
   * The index of each name here must match the when branches in fromJson (0 protocolName, 1
   * protocolUrl, 2 telecom), so reordering one means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("protocolName",
      "protocolUrl", "telecom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "protocolName")

  override fun fromJson(reader: JsonReader): PrivacyAgreementModel {
    reader.beginObject()

    var protocolName: String? = null
    var protocolUrl: String? = null
    var telecom: String? = null

    while (reader.hasNext()) {
      // selectName returns -1 for a key not listed in options, so extra fields in the payload are
      // skipped rather than rejected.
      when (reader.selectName(options)) {
        0 -> {
          protocolName = stringAdapter.fromJson(reader)
          if (protocolName == null) {
            throw Util.unexpectedNull("protocolName", "protocolName", reader)
          }
        }
        1 -> {
          protocolUrl = stringAdapter.fromJson(reader)
          if (protocolUrl == null) {
            throw Util.unexpectedNull("protocolUrl", "protocolUrl", reader)
          }
        }
        2 -> {
          telecom = stringAdapter.fromJson(reader)
          if (telecom == null) {
            throw Util.unexpectedNull("telecom", "telecom", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here with missingProperty, after
    // the whole object is read. An explicit JSON null was already rejected inside the loop, and a
    // repeated key keeps its last value.
    return PrivacyAgreementModel(
        protocolName = protocolName ?: throw Util.missingProperty("protocolName", "protocolName", reader),
        protocolUrl = protocolUrl ?: throw Util.missingProperty("protocolUrl", "protocolUrl", reader),
        telecom = telecom ?: throw Util.missingProperty("telecom", "telecom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrivacyAgreementModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("protocolName")
    stringAdapter.toJson(writer, value.protocolName)
    writer.name("protocolUrl")
    stringAdapter.toJson(writer, value.protocolUrl)
    writer.name("telecom")
    stringAdapter.toJson(writer, value.telecom)
    writer.endObject()
  }

  override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(43,
      "GeneratedJsonAdapter(PrivacyAgreementModel)")
}
