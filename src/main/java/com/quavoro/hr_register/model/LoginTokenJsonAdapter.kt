/*
 * Converts a LoginToken to and from a JSON object with one "token" string. fromJson skips unknown
 * keys and rejects a null token. It records whether "token" appeared in one mask bit. With the key
 * present it calls the constructor directly; without it, it uses the cached reflective defaults
 * constructor so the declared default applies. toJson writes the single key and rejects a null
 * LoginToken.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginToken>() {
  /**
   * Index 0 of this list is the case matched in fromJson's `when`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Filled on the first parse that lacks "token" and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<LoginToken>? = null

  override fun fromJson(reader: JsonReader): LoginToken {
    reader.beginObject()

    var token: String? = null
    // One cleared bit per property that was read from the JSON
    var mask0 = -1
    // With no `else` branch, any selectName result other than -1 or 0 is ignored; only those two
    // can occur with a one-name Options.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
          mask0 = mask0 and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning "token" was read and no default is needed.
    if (mask0 == -2) {
      // All JSON properties were present, so the constructor can be called directly
      return LoginToken(
          token = token as String
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<LoginToken> = this.constructorRef
        ?: LoginToken::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // token is null here, and the set bit 0 in mask0 tells the constructor to use its default
    // instead.
    return localConstructor.newInstance(token, mask0, null)
  }

  override fun toJson(writer: JsonWriter, token: LoginToken?) {
    if (token == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    // The value comes from component1(), the first constructor property of LoginToken, and is
    // written under "token".
    stringAdapter.toJson(writer, token.component1())
    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(LoginToken)".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LoginToken").append(')')
  }
}
