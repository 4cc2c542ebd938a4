/*
 * Converts JSON objects to CreateOrderModel and back, mapping the keys goods_id and job_id to
 * goodsId and jobId. stype is required: a null value throws unexpectedNull while the value is
 * read, and a missing key throws missingProperty after the object ends. goodsId and jobId stay
 * null when they are absent or null. This adapter builds the object with a direct constructor call
 * and uses no mask or reflection.
 */
package com.quavoro.aiinterview.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CreateOrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateOrderModel>() {

  /**
   * Indexes 0, 1 and 2 returned by selectName follow this order and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stype", "goods_id", "job_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stype")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "goodsId")

  override fun fromJson(reader: JsonReader): CreateOrderModel {
    var stype: String? = null
    var goodsId: String? = null
    var jobId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, so nested values under them are skipped, not
          // rejected.
          reader.skipValue()
        }
        0 -> {
          stype = stringAdapter.fromJson(reader)
          if (stype == null) {
            throw Util.unexpectedNull("stype", "stype", reader)
          }
        }
        1 -> goodsId = nullableStringAdapter.fromJson(reader)
        2 -> jobId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing stype fails here after the whole object has been read, not when the key is first
    // expected.
    return CreateOrderModel(
        stype = stype ?: throw Util.missingProperty("stype", "stype", reader),
        goodsId = goodsId,
        jobId = jobId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateOrderModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON names are written out here by hand, so they must be kept the same as the strings in
    // options or the output will no longer read back.
    writer.name("stype")
    stringAdapter.toJson(writer, value_.stype)
    writer.name("goods_id")
    nullableStringAdapter.toJson(writer, value_.goodsId)
    writer.name("job_id")
    nullableStringAdapter.toJson(writer, value_.jobId)
    writer.endObject()
  }

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(CreateOrderModel)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateOrderModel").append(')') }
}
