/*
 * Reads and writes RouterModel as a JSON object with the keys url and isFinish through Moshi.
 * While parsing, a bit mask records which keys appeared. When both keys appeared, the model is
 * built directly. Otherwise a reflective constructor takes the mask and lets missing fields fall
 * back to their defaults. Writing emits both fields in a fixed order.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RouterModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RouterModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "isFinish")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isFinish")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RouterModel").append(')') }

  /**
   * Reflective constructor, looked up the first time it is needed and then reused. It is volatile
   * so that a value written by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<RouterModel>? = null

  public override fun fromJson(reader: JsonReader): RouterModel {
    var result: RouterModel? = null
    reader.beginObject()
    var url_: String? = null
    var isFinish: Boolean? = false
    // Starts with every bit set, and each key read clears its own bit: bit 0 for url and bit 1 for
    // isFinish.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // url
          url_ = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // isFinish
          isFinish = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isFinish", "isFinish", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the presence of both keys leaves 0xfffffffc. For example, url alone gives 0xfffffffe,
    // with bit 1 still set, which routes to the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      result = RouterModel(
          url = url_ as String,
          isFinish = isFinish as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RouterModel> = this.constructorRef ?:
          RouterModel::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      result = localConstructor.newInstance(
          url_,
          isFinish,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: RouterModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("isFinish")
    booleanAdapter.toJson(writer, value.isFinish)
    writer.endObject()
  }
}
