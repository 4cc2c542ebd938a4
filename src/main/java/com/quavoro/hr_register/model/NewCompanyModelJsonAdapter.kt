/*
 * Converts NewCompanyModel to and from a JSON object with the string keys "uuid" and "token",
 * using one string adapter for both. fromJson accepts the keys in any order, skips unknown ones
 * and records each key it reads by clearing a bit in a mask. When both keys are present it calls
 * the primary constructor. Otherwise it passes the values and the mask to Kotlin's
 * default-arguments constructor, which it looks up by reflection on first use and caches. toJson
 * always writes both keys in a fixed order.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewCompanyModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewCompanyModel>() {
  /**
   * The position in this list is the index that selectName returns, so 0 means "uuid" and 1 means
   * "token".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Volatile so that a cached constructor is visible to other threads; a race only repeats the
   * lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewCompanyModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewCompanyModel)"

  override fun fromJson(reader: JsonReader): NewCompanyModel {
    var uuid: String? = null
    var token: String? = null
    // Starts with every bit set. Bit 1 is cleared once "uuid" is read and bit 2 once "token" is
    // read, so a bit that is still set marks a parameter left to its default.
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
          uuid = stringAdapter.fromJson(reader)
          // A JSON null is rejected rather than stored, so a key that is present never leaves its
          // property null.
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
          mask0 = mask0 and (2).inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, so both values were read and are non-null, and the plain
    // constructor is enough.
    if (mask0 == -4) {
      return NewCompanyModel(
        uuid = uuid!!,
        token = token!!
      )
    }
    val constructor = this.constructorRef ?: NewCompanyModel::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // A missing key is passed as null; the constructor replaces it with the default because its
    // mask bit is still set. The trailing null fills the marker parameter.
    return constructor.newInstance(
        uuid,
        token,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewCompanyModel?) {
    // A null value throws rather than writing JSON null; wrapping this adapter with nullSafe() is
    // the way to serialize a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
