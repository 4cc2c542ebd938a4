/*
 * Converts HrLoginEntity to and from a JSON object of five string keys and one integer key,
 * "isVoice". fromJson tracks in a mask only the four keys that may fall back to defaults.
 * "account" and "code" have no bit and must be present, so both construction paths check them and
 * throw a missing-property error. A full set of values goes to the primary constructor, and a
 * partial set goes to the default-arguments constructor, which is found by reflection and cached.
 * toJson writes all six keys in table order.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HrLoginEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HrLoginEntity>() {
  /**
   * Index 0 is "account" and index 5 is "isVoice". "isVoice" is the only name not in snake case
   * and the only one read by intAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "area_code",
      "login_type", "code", "reg_way", "isVoice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "account")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isVoice")

  @Volatile
  private var constructorRef: Constructor<HrLoginEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HrLoginEntity)"

  override fun fromJson(reader: JsonReader): HrLoginEntity {
    var account: String? = null
    var areaCode: String? = null
    var loginType: String? = null
    var code: String? = null
    var regWay: String? = null
    // Starts at 0, not null, so that the reflective call has a value for the primitive int
    // parameter even when "isVoice" is absent; Java reflection rejects null for a primitive
    // parameter. In that case bit 32 stays set, so the 0 is replaced by the default.
    var isVoice: Int? = 0
    // Bits 2, 4, 16 and 32 track area_code, login_type, reg_way and isVoice. Bits 1 and 8 belong
    // to account and code and are never cleared, because those parameters have no default.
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
          // There is no mask update here: whether account is present is checked after the loop by
          // a null test.
          account = stringAdapter.fromJson(reader)
          if (account == null) {
            throw Util.unexpectedNull("account", "account", reader)
          }
        }
        1 -> {
          areaCode = stringAdapter.fromJson(reader)
          if (areaCode == null) {
            throw Util.unexpectedNull("areaCode", "area_code", reader)
          }
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          loginType = stringAdapter.fromJson(reader)
          if (loginType == null) {
            throw Util.unexpectedNull("loginType", "login_type", reader)
          }
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        4 -> {
          regWay = stringAdapter.fromJson(reader)
          if (regWay == null) {
            throw Util.unexpectedNull("regWay", "reg_way", reader)
          }
          mask0 = mask0 and (16).inv()
        }
        5 -> {
          isVoice = intAdapter.fromJson(reader)
          if (isVoice == null) {
            throw Util.unexpectedNull("isVoice", "isVoice", reader)
          }
          mask0 = mask0 and (32).inv()
        }
      }
    }
    reader.endObject()
    // -55 is -1 with bits 2, 4, 16 and 32 (54 in total) cleared. For example, a body without
    // "reg_way" gives -39 and takes the reflective path, where regWay gets its default.
    if (mask0 == -55) {
      // The mask says nothing about account and code, so they are tested here. Account is tested
      // first, so if both are missing the error names account.
      if (account == null) {
        throw Util.missingProperty("account", "account", reader)
      } else if (code == null) {
        throw Util.missingProperty("code", "code", reader)
      }
      return HrLoginEntity(
        account = account,
        areaCode = areaCode!!,
        loginType = loginType!!,
        code = code,
        regWay = regWay!!,
        isVoice = isVoice!!
      )
    }
    // Two int parameters follow the five Strings: first isVoice, then the mask.
    val constructor = this.constructorRef ?: HrLoginEntity::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    return constructor.newInstance(
        account ?: throw Util.missingProperty("account", "account", reader),
        areaCode,
        loginType,
        code ?: throw Util.missingProperty("code", "code", reader),
        regWay,
        isVoice,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: HrLoginEntity?) {
    // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe() is
    // the way to serialize a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("area_code")
    stringAdapter.toJson(writer, value_.areaCode)
    writer.name("login_type")
    stringAdapter.toJson(writer, value_.loginType)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("reg_way")
    stringAdapter.toJson(writer, value_.regWay)
    writer.name("isVoice")
    intAdapter.toJson(writer, value_.isVoice)
    writer.endObject()
  }
}
