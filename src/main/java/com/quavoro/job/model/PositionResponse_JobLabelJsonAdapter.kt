/*
 * Converts a JSON object with the keys is_quick, is_ji, is_prod and is_hirer to and from
 * PositionResponse.JobLabel with Moshi. fromJson reads each known key with one shared Boolean
 * adapter and clears that key's bit in a mask. After the object closes, the mask picks either the
 * plain constructor or a cached synthetic defaults constructor. toJson writes the four keys in the
 * same fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PositionResponse_JobLabelJsonAdapter(moshi: Moshi) :
        JsonAdapter<PositionResponse.JobLabel>() {
  /**
   * selectName returns an index into this list, so each when branch, and the bit that branch
   * clears, must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_quick", "is_ji", "is_prod",
      "is_hirer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isQuick")

  /**
   * The constructor is looked up on the first object that lacks a key, then reused. Concurrent
   * first calls may each look it up, and whichever result is stored behaves the same.
   */
  @Volatile
  private var constructorRef: Constructor<PositionResponse.JobLabel>? = null

  /**
   * 47 is the exact length of the appended text (21 + 25 + 1 characters), so the builder never
   * grows.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(PositionResponse.JobLabel)") }

  override fun fromJson(reader: JsonReader): PositionResponse.JobLabel {
    var isQuick: Boolean = false
    var isJi: Boolean = false
    var isProd: Boolean = false
    var isHirer: Boolean = false
    // All bits start set. Reading the key at options index n clears bit n, so a bit still set
    // means that key was absent. A repeated key clears the same bit again, and its later value
    // wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        // A JSON null is rejected with an exception naming both the property and the JSON key. An
        // absent key instead falls back to the class default.
        isQuick = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isQuick",
            "is_quick", reader)
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        isJi = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isJi", "is_ji",
            reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        isProd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProd", "is_prod",
            reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        isHirer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHirer",
            "is_hirer", reader)
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      }
    }
    reader.endObject()
    // Example: a body with only is_quick and is_prod leaves 0xfffffffa. That value fails this
    // test, so the defaults path supplies isJi and isHirer.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters present, invoke the constructor.
      return PositionResponse.JobLabel(
        isQuick,
        isJi,
        isProd,
        isHirer
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PositionResponse.JobLabel> =
          this.constructorRef ?:
          PositionResponse.JobLabel::class.java.getDeclaredConstructor(Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their defaults,
      // so the placeholder false values of absent keys are ignored. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
        isQuick,
        isJi,
        isProd,
        isHirer,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PositionResponse.JobLabel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("is_quick")
    booleanAdapter.toJson(writer, value_.isQuick)
    writer.name("is_ji")
    booleanAdapter.toJson(writer, value_.isJi)
    writer.name("is_prod")
    booleanAdapter.toJson(writer, value_.isProd)
    writer.name("is_hirer")
    booleanAdapter.toJson(writer, value_.isHirer)
    writer.endObject()
  }
}
