/*
 * Converts LoginToken to and from a JSON object with one "token" key. fromJson records in bit 0 of
 * a mask whether token was read. It calls the primary constructor when it was, and otherwise a
 * reflective constructor, cached in constructorRef, that receives the mask so the class default
 * fills the gap.
 */
package com.quavoro.hr.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginTokenJsonAdapter(moshi: Moshi) : JsonAdapter<LoginToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<LoginToken>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LoginToken").append(')') }

  override fun fromJson(reader: JsonReader): LoginToken {
    var _mask0: Int = -1
    var _arg0result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for token throws here rather than falling back to the default; only an
          // absent key does that.
          _arg0result = tokenAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("token", "token", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves the mask at -1, so the constructor gets null and -1 and the token becomes
    // the empty default; {"token":"x"} gives 0xfffffffe and takes the plain path.
    return if (_mask0 == 0xfffffffe.toInt()) {
      LoginToken(
          _arg0result!!
      )
    } else {
      // Missing properties fall back to the synthetic constructor that applies defaults
      val localConstructor: Constructor<LoginToken> = this.constructorRef ?:
          LoginToken::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          _arg0result,
          _mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
