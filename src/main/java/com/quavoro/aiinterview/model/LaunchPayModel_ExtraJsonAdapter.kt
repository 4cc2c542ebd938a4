/*
 * Reads and writes LaunchPayModel.Extra as a JSON object with one key, "result_url", and hands the
 * value to Moshi's String adapter. fromJson records in a bitmask whether the key was read. It then
 * calls the constructor directly, or, when the key is absent, calls the defaults constructor
 * through reflection and caches it. toJson writes the field back under the same key.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // JsonAdapter for LaunchPayModel.Extra that uses generated code.
 * ```
 */
class LaunchPayModel_ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchPayModel.Extra>() {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  @Volatile
  private var constructorRef: Constructor<LaunchPayModel.Extra>? = null

  init {
    val options = JsonReader.Options.of(
      "result_url"
    )
    this.options = options
    val adapter = moshi.adapter<String>(String::class.java, emptySet(), "resultUrl")
    this.stringAdapter = adapter
  }

  override fun toString(): String {
    val builder = StringBuilder(42)
    builder.append("GeneratedJsonAdapter(").append("LaunchPayModel.Extra").append(')')
    var sb = builder.toString()
    return sb
  }

  override fun fromJson(reader: JsonReader): LaunchPayModel.Extra {
    reader.beginObject()
    // Each set bit means the parameter at that index was not read. Reading result_url clears bit
    // 0, so -1 becomes 0xfffffffe.
    var mask0 = -1
    var resultUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped by both name and value, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resultUrl = stringAdapter.fromJson(reader)
          // An explicit JSON null for result_url throws here. Only a missing key reaches the
          // defaults path.
          if (resultUrl == null) {
            val exception = Util.unexpectedNull("resultUrl", "result_url",
                        reader)
            throw exception
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LaunchPayModel.Extra(
          resultUrl = resultUrl as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<LaunchPayModel.Extra>? = this.constructorRef
      // The constructor lookup happens once and is stored in the volatile field. Concurrent first
      // calls may each look it up and store an equal result.
      if (localConstructor == null) {
        val constructor = LaunchPayModel.Extra::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType,
           Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        localConstructor = constructor
      }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. For example, if result_url is absent, mask0 stays -1 and resultUrl gets its
      // default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          resultUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LaunchPayModel.Extra?) {
    // Null values are rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_url")
    stringAdapter.toJson(writer, value_.resultUrl)
    writer.endObject()
  }
}
