/*
 * Converts the nested UserInfoModel to and from JSON, sharing one string adapter for both fields.
 * fromJson records in a bitmask which of the two defaulted keys appeared. It builds the model
 * directly when both did; otherwise it uses the defaults constructor so any absent field takes its
 * declared default. toJson always writes user_name, then email.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckUserInfoModel_UserInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckUserInfoModel.UserInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userName")

  @Volatile
  private var constructorRef: Constructor<CheckUserInfoModel.UserInfoModel>? = null

  public override fun fromJson(reader: JsonReader): CheckUserInfoModel.UserInfoModel? {
    var userName: String? = null
    var email: String? = null
    reader.beginObject()
    // Bit 0 tracks user_name and bit 1 tracks email; a set bit means that key has not been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present throws here instead of falling back to the
          // default.
          userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName", "user_name",
              reader)
          // Clear bit 0: userName was present
          mask0 = mask0 and -2
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          // Clear bit 1: email was present
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has bits 0 and 1 cleared, so both keys were read. For example, an object with only
    // user_name leaves -2 and goes to the else branch.
    return if (mask0 == -4) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckUserInfoModel.UserInfoModel(
          userName = userName as String,
          email = email as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckUserInfoModel.UserInfoModel> =
          this.constructorRef ?:
          CheckUserInfoModel.UserInfoModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With mask -2, bit 1 is set, so email takes its declared default and the null passed for it
      // is ignored. The final null fills the marker parameter.
      localConstructor.newInstance(
          userName,
          email,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CheckUserInfoModel.UserInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * Capacity 54 equals the result length: 21 + 32 + 1 characters.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CheckUserInfoModel.UserInfoModel").append(')')
      }
}
