/*
 * Converts CheckUserInfoModel to and from a JSON object. fromJson reads the keys in any order and
 * skips unknown ones. It notes in a bitmask whether the defaulted is_complete arrived. If it did,
 * the normal constructor is called. If not, a defaults constructor found by reflection lets Kotlin
 * fill it in. The nested object goes through the UserInfoModel adapter that Moshi supplies. toJson
 * always writes both keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckUserInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckUserInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_complete", "userinfo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isComplete")

  private val userInfoModelAdapter: JsonAdapter<CheckUserInfoModel.UserInfoModel> =
      moshi.adapter(CheckUserInfoModel.UserInfoModel::class.java, emptySet(), "userInfo")

  @Volatile
  private var constructorRef: Constructor<CheckUserInfoModel>? = null

  public override fun fromJson(reader: JsonReader): CheckUserInfoModel? {
    // This false is only a placeholder. If is_complete is absent, bit 0 stays set and the defaults
    // constructor uses the declared default true instead.
    var isComplete: Boolean? = false
    var userInfo: CheckUserInfoModel.UserInfoModel? = null
    reader.beginObject()
    // -1 has every bit set, meaning no defaulted field has been seen yet. Only bit 0, for
    // isComplete, is used here.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isComplete = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isComplete", "is_complete", reader)
          // Clear bit 0: isComplete was present
          mask0 = mask0 and -2
        }
        1 -> userInfo = userInfoModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo",
            "userinfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared because is_complete was read, so no default is needed.
    return if (mask0 == -2) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      CheckUserInfoModel(
          isComplete = isComplete as Boolean,
          userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userinfo", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckUserInfoModel> = this.constructorRef ?:
          CheckUserInfoModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          CheckUserInfoModel.UserInfoModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is -1 in this branch, so bit 0 makes the constructor apply the default. The trailing
      // null fills the marker parameter. userInfo is still required and throws if absent.
      localConstructor.newInstance(
          isComplete,
          userInfo ?: throw Util.missingProperty("userInfo", "userinfo", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CheckUserInfoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_complete")
    booleanAdapter.toJson(writer, value.isComplete)
    writer.name("userinfo")
    userInfoModelAdapter.toJson(writer, value.userInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckUserInfoModel").append(')') }
}
